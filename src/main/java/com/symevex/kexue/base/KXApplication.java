/*
 * Application class that sets share platform credentials when it is constructed. onCreate then
 * starts the share API, turns on automatic Session tracking and begins the X5 engine setup through
 * QbSdk. It also holds app-wide constants (request and result codes, and key names used with
 * saveKeyBoolean and getKeyString) plus a price formatter.
 */
package com.symevex.kexue.base;

import cn.magicwindow.Session;

import com.symevex.base.XLibraryApplication;
import com.symevex.kexue.activity.LoadingDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class KXApplication extends XLibraryApplication {

    public KXApplication() {
        // Set in the constructor so the credentials are in place before onCreate starts the share
        // API.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static final int requestCode = 100;
    /**
     * Used as the request code by the adapters and as the result code in BaseShareActivity.
     */
    public static final int resultCode = 200;
    public static final int resultNotCode = 2001;
    public static final String USERNAME = "username";
    public static final String USERID = "userid";
    public static final String TPYZM = "TPYZM";
    /**
     * Not final, unlike the neighbouring keys, so it can be reassigned at runtime.
     */
    public static String wxCode = "wxcode";
    public static final String THIRD = "third";
    public static final String UIDTOKEN = "uidtoken";
    public static final String ICON = "icon";
    public static final String userLogin = "isLogin";
    public static final String isNoNet = "isNoNet";
    public static LoadingDialog loading = null;
    @Override
    public void onCreate() {
        super.onCreate();
        UMShareAPI.get(this);
        Session.setAutoSession(this);
        initTbs();
    }

    /**
     * Pads the Double.toString form to two decimals: 12.0 becomes "12.00" and 12.5 becomes
     * "12.50". Longer fractions stay, e.g. "12.345", and exponent forms such as 1.0E7 stay
     * unchanged.
     */
    public static String doubleTransform(double price) {
        String priceStr = price + "";
        int dianPosition = priceStr.indexOf(".");
        if (dianPosition > 0) {
            String sAfter = priceStr.substring(dianPosition + 1);
            if ("0".equals(sAfter)) {
                priceStr += "0";
            } else if (sAfter.length() == 1) {
                priceStr += "0";
            }
        } else {
            priceStr += ".00";
        }
        return priceStr;
    }

    /**
     * Every callback is empty, so the outcome of loading, downloading or installing the engine is
     * not acted on here.
     */
    private void initTbs() {
        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //监听tbs内核下载与安装
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                //tbs内核下载完成回调
            }

            @Override
            public void onInstallFinish(int i) {
                //内核安装完成回调，
            }

            @Override
            public void onDownloadProgress(int i) {
                //下载进度监听
            }
        });

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

}
