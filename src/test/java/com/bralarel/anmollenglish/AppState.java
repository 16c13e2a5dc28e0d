package com.bralarel.anmollenglish;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test helper: the state the screens before a job leave behind. The lesson database is copied by
 * the app's own DatabaseHandler.createOpenDataBase (as SplashActivity.loadAllData does after sign-in);
 * the handler's process-wide instance is dropped first, since Robolectric gives every test a new
 * application and data folder while static fields live on.
 */
final class AppState {

    private AppState() {
    }

    static Globals app() {
        // The cast holds only while the test application is Globals.
        return (Globals) RuntimeEnvironment.getApplication();
    }

    /** A fresh install: no DatabaseHandler yet for this test's application. */
    static Globals freshInstall() throws Exception {
        // Found by name; renaming DatabaseHandler.instance makes this throw NoSuchFieldException.
        Field instance = DatabaseHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // It is a static field, so the target object is null.
        instance.set(null, null);
        return app();
    }

    /** Fresh DatabaseHandler for this test's application, with the shipped database copied. */
    static Globals withDatabase() throws Exception {
        Globals app = freshInstall();
        DatabaseHandler.getInstance(app).createOpenDataBase();
        return app;
    }

    /** Language as EnterActivity stores it, and Globals as IndexMainActivity copies it. */
    static Globals withLanguage(String langx) throws Exception {
        Globals app = withDatabase();
        // commit() writes before returning, so the test reads the value at once.
        app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("langx", langx).commit();
        app.setLangx(langx);
        return app;
    }
}
