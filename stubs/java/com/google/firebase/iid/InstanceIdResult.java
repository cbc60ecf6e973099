/* Stand-in for Firebase Instance ID (its android.support versions are not served): only the members that the app calls. */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
