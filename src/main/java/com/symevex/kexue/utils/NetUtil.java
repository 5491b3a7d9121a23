/*
 * Reports the active network as -1 for none, 1 for WiFi and 0 for any other connected type.
 */
package com.symevex.kexue.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * -1 没有网络，0 移动网络，1 WiFi
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than WiFi, Ethernet included, counts as 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
