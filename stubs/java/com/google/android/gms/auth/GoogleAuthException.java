/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
