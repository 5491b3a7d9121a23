/*
 * Shared instance whose popActivity finishes an activity and drops it from XActivityUtils' stack.
 */
package com.symevex.webstock.http;

import android.app.Activity;
import android.content.Context;

import com.symevex.util.XActivityUtils;

/**
 * 关闭页面并把它移出页面栈。
 */
public class BaseActivityUtils {

    public static Context context;

    private static final BaseActivityUtils instance = new BaseActivityUtils();

    public static BaseActivityUtils getInstance() {
        return instance;
    }

    public void popActivity(Activity activity) {
        activity.finish();
        // Removal works from any position in the stack, not only the top; an activity never pushed
        // is simply not found.
        XActivityUtils.getInstance().activities.remove(activity);
    }
}
