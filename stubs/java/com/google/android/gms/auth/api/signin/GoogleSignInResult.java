/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    @Override
    public Status getStatus() {
        return account != null ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
    }

    public boolean isSuccess() {
        return getStatus().isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
