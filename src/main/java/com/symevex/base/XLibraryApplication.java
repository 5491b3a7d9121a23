/*
 * Application base that initialises xUtils at start and keeps itself in a static field, through
 * which static helpers read and write the private "config" preferences and show toasts.
 */
package com.symevex.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.xutils.x;

/**
 * Application 基类：初始化 xUtils，并把键值保存在应用的 SharedPreferences 中。
 */
public class XLibraryApplication extends Application {

    private static XLibraryApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every static helper below dereferences app, so they work only after onCreate has run.
        app = this;
        x.Ext.init(this);
    }

    private static SharedPreferences preferences() {
        return app.getSharedPreferences("config", MODE_PRIVATE);
    }

    public static void saveKeyBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void saveKeyString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void saveKeyint(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * An unset key gives "".
     */
    public static String getKeyString(String key) {
        return preferences().getString(key, "");
    }

    public static boolean getKeyBoolean(String key) {
        // An unset key gives false.
        return preferences().getBoolean(key, false);
    }

    public static void tShow(String text) {
        // Uses the application context, so it can be called without an activity.
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }
}
