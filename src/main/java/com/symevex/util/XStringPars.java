/*
 * Delegates the phone check to StringPars and reads the app's version name from the package
 * manager.
 */
package com.symevex.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.symevex.stringUtil.StringPars;

public class XStringPars {

    public static boolean isMobileNO(String text) {
        return StringPars.isMobileNO(text);
    }

    /**
     * 应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty string is returned rather than null or an
            // exception.
            return "";
        }
    }
}
