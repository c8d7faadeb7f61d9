package com.evlanix.gun.wallpaper;

import android.app.Application;

/**
 * The application named in the manifest. Utils and GAdMobHandler reach the application context
 * through getInstance, so it keeps itself as the instance when it is created.
 */
public class AppController extends Application {

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run, so no caller may reach it before the
        // application is created.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
