/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    /** The access token names the account and its granted scope, so that the YouTube stand-in answers for its channel. */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                // Made locally, with no network call and never a UserRecoverableAuthException,
                // unlike the real getToken.
                return "token-" + accountName + ";" + scope;
            }
        }
        throw new GoogleAuthException("BadUsername");
    }
}
