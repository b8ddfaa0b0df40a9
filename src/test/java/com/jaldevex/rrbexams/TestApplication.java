package com.jaldevex.rrbexams;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app's MyApplication as each test gets it (robolectric.properties names this class).
 * Robolectric creates the Application anew for every test in one JVM, while Picasso's singleton
 * outlives it; on a device the Application is created once per process. So the singleton of the
 * test before, whose context is gone, is forgotten first, and MyApplication.onCreate sets its own.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
