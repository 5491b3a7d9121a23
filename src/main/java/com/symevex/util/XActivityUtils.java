/*
 * One shared instance holds the open activities in a public stack; pushActivity adds, and
 * BaseActivityUtils removes from it directly.
 */
package com.symevex.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的页面栈。
 */
public class XActivityUtils {

    private static final XActivityUtils instance = new XActivityUtils();

    public final Stack<Activity> activities = new Stack<>();

    public static XActivityUtils getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }
}
