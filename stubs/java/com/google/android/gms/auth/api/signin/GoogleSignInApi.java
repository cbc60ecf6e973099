/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** Signs in with the first Google account that the device holds; fails when it holds none. */
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        Account[] accounts = AccountManager.get(client.getContext()).getAccountsByType("com.google");
        return new OptionalPendingResult<>(new GoogleSignInResult(
                accounts.length == 0 ? null : new GoogleSignInAccount(accounts[0].name)));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        // Keeps no sign-in state, so the next silentSignIn succeeds again, unlike the real
        // sign-out.
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
