/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
