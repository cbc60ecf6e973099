/* Stand-in for Firebase Instance ID (its android.support versions are not served): only the members that the app calls. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp(context);
        }
        return app;
    }

    public static FirebaseApp getInstance() {
        // Null before initializeApp, where real Firebase throws IllegalStateException.
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}
