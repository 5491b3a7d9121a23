/*
 * Forwards each received broadcast to a listener as the current network state, read through
 * NetUtil.
 */
package com.symevex.kexue.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symevex.kexue.utils.NetUtil;

/**
 * 网络变化时把新的网络状态交给 NetEvent。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetEvent netEvent;

    public void setNetEvent(NetEvent netEvent) {
        this.netEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is dropped.
        if (netEvent != null) {
            netEvent.onNetChange(NetUtil.getNetWorkState(context));
        }
    }

    public interface NetEvent {
        /**
         * netMobile holds what NetUtil.getNetWorkState returned.
         */
        void onNetChange(int netMobile);
    }
}
