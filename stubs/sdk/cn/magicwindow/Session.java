package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK, which no registry here serves: usage sessions are reported to the service, which is not here.
 */
public class Session {

    public static void setAutoSession(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
