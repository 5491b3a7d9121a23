/*
 * Starts the share screen and reacts to share outcomes. ShareAction copies every share field into
 * extras of an Intent for ShareActivity and starts it for a result. CustomShareListener is a
 * share-SDK listener that toasts on success for most platforms and on every cancel. It reaches the
 * activity through a weak reference so it does not keep the activity alive.
 */
package com.symevex.kexue.utils;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.symevex.kexue.activity.ShareActivity;
import com.symevex.kexue.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class ShareUtils {


    public static void ShareAction(FragmentActivity activity, String url, String title, String pturl, String descrip,
                                   String MODULEID, String CONTENTID, String CELEID, String userimg, String username,
                                   String userintro, int usertypeimg, String contentT, int hblj, int shareType, int SCJB, int isSave) {

        // Extra keys must match exactly what ShareActivity reads; the hblj argument is stored as
        // "HBLJ". The int values (SCJB, isSave, HBLJ, usertypeimg, shareType) must be read back as
        // ints.
        Intent shareIntent = new Intent(activity, ShareActivity.class);
        shareIntent.putExtra("url", url);
        shareIntent.putExtra("title", title);
        shareIntent.putExtra("pturl", pturl);
        shareIntent.putExtra("SCJB", SCJB);
        shareIntent.putExtra("isSave", isSave);
        shareIntent.putExtra("descrip", descrip);
        shareIntent.putExtra("MODULEID", MODULEID);
        shareIntent.putExtra("HBLJ", hblj);
        shareIntent.putExtra("CONTENTID", CONTENTID);
        shareIntent.putExtra("CELEID", CELEID);
        shareIntent.putExtra("userimg", userimg);
        shareIntent.putExtra("username", username);
        shareIntent.putExtra("userintro", userintro);
        shareIntent.putExtra("usertypeimg", usertypeimg);
        shareIntent.putExtra("contentT", contentT);
        shareIntent.putExtra("shareType", shareType);
        // The outcome comes back to this activity's onActivityResult with request code 200.
        activity.startActivityForResult(shareIntent, 200);
    }

    static class CustomShareListener implements UMShareListener {

        /**
         * get() returns null once the activity has been collected.
         */
        private WeakReference<BaseActivity> mActivity;

        public CustomShareListener(BaseActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A success toast appears only for platforms outside this list, so a QQ share shows
            // one and an SMS or EMAIL share shows none.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
            switch (platform) {
                case QQ:
                    break;
            }
        }

        /**
         * Errors show nothing to the user.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            switch (platform) {
                case QQ:
                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike onResult, a cancel toasts for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
