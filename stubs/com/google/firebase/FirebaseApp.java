// Stand-in for the Firebase SDK (not served by any registry): the default app, which remembers the
// application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    private static Context context;

    public static FirebaseApp initializeApp(Context c) {
        context = c.getApplicationContext();
        return INSTANCE;
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The running application (the one of the current process), else the one last initialized. */
    public Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException ignored) {
        }
        return context;
    }
}
