package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng share SDK, which no registry here serves. It tells whether WeChat is installed by asking the PackageManager; sign-in is a service
 * that is not here, so a sign-in request is answered with onError unless a test gives the answer.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    /**
     * The sign-in service's answer, which only a test's own call gives; null while the service is not here.
     */
    public static Map<String, String> signIn;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_DELETE, new UnsupportedOperationException("第三方登录服务不可用"));
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (signIn != null) {
            listener.onComplete(platform, ACTION_AUTHORIZE, signIn);
            return;
        }
        listener.onError(platform, ACTION_AUTHORIZE, new UnsupportedOperationException("第三方登录服务不可用"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
