/*
 * Base for the app's activities. onCreate registers the activity with XActivityUtils, checks
 * connectivity, subscribes to EventBus, runs xUtils view injection and builds an oval Picasso
 * transformation. Between onResume and onPause a fresh NetBroadcastReceiver listens for
 * connectivity changes, and mReceiverTag keeps registering and unregistering paired. A
 * connectivity check stores the isNoNet flag and posts BusEntity code 1000, 1001 or 1002.
 */
package com.symevex.kexue.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import cn.magicwindow.Session;

import com.symevex.kexue.activity.LoginActivity;
import com.symevex.kexue.broadcast.NetBroadcastReceiver;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.utils.NetUtil;
import com.symevex.util.XActivityUtils;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * activity 基类
 */

public class BaseActivity extends AutoLayoutActivity {

    /**
     * Assigned at the end of onCreate, so it is null for anything that runs earlier.
     */
    public Transformation transformation;

    /**
     * 网络变化处理
     */
    public NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Last result of NetUtil.getNetWorkState; isNetConnect reads 1, 0 and -1, and any other value
     * counts as no connection.
     */
    public int netMobile;
    public static NetBroadcastReceiver.NetEvent netEvevt; //网络状态

    public Handler mHandler = new Handler();

    public boolean mReceiverTag = false;   //广播接受者标识

    /**
     * The flag makes repeated calls register only once per resume.
     */
    private void registerReceiver() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netBroadcastReceiver, filter);
        }
    }

    /**
     * 判断是否有网络
     */

    public boolean inspectNet() {
        // Refreshes netMobile first; calling isNetConnect alone reuses the previous state.
        netMobile = NetUtil.getNetWorkState(this);
        return isNetConnect();
    }


    public boolean isNetConnect() {

        // 1 and 0 both count as connected and clear isNoNet but post different codes, 1001 and
        // 1002, so subscribers can tell them apart; -1 sets isNoNet and posts 1000.
        if (netMobile == 1) {
            KXApplication.saveKeyBoolean(KXApplication.isNoNet, false);
            EventBus.getDefault().post(new BusEntity(1001));
            return true;
        } else if (netMobile == 0) {
            KXApplication.saveKeyBoolean(KXApplication.isNoNet, false);
            EventBus.getDefault().post(new BusEntity(1002));
            return true;
        } else if (netMobile == -1) {
            KXApplication.saveKeyBoolean(KXApplication.isNoNet, true);
            EventBus.getDefault().post(new BusEntity(1000));
            return false;
        }

        // Any other state returns false without touching isNoNet or posting an event.
        return false;
    }

    //取消注册
    private void unregisterReceiver() {
        // Guarded because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(netBroadcastReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XActivityUtils.getInstance().pushActivity(this);
        // Runs before EventBus registration, so the event posted by this check does not reach this
        // activity.
        inspectNet();
        // The check avoids EventBus throwing when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(BaseActivity.this)) {
            EventBus.getDefault().register(this); //订阅消息
        }
        x.view().inject(this);

        transformation = new RoundedTransformationBuilder()
                .cornerRadiusDp(30)
                .oval(true)
                .build();
    }

    /**
     * An empty stored USERID means no login: LoginActivity opens for result with position as the
     * request code; otherwise onClick runs at once with a null view.
     */
    public static void isLoginResult(FragmentActivity activity, View.OnClickListener onClick, int position) {
        if (KXApplication.getKeyString(KXApplication.USERID).isEmpty()) {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), position);
        } else {
            onClick.onClick(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销消息
    }


    @Override
    protected void onResume() {
        super.onResume();
        Session.onResume(this);
        // A new receiver on each resume; onPause unregisters the old one before this field is
        // replaced.
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Session.onPause(this);
        unregisterReceiver();
    }


    public static String urlFormat(String content) {
        String content1 = null;
        if (content != null) {
            content1 = content.replaceAll("%3A", ":").replaceAll("%2F", "/");
        }
        return content1;
    }
}
