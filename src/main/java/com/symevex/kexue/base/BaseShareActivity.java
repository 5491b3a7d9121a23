/*
 * Abstract base for share screens. onCreate reads the link, title, thumbnail URL, description and
 * flags from the launching Intent, and shows or hides the copy-link entry by HBLJ. Buttons reach
 * Click, which picks an action by view tag; share builds a web share from those fields and hands
 * it to the share SDK with CustomShareListener, which closes the screen on success, failure or
 * cancel. onActivityResult forwards results to the share API and onDestroy releases it. Back
 * returns isSave to the caller, and helpers copy or paste text and render a long view into a
 * bitmap.
 */
package com.symevex.kexue.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.symevex.kexue.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;

/**
 * 分享基类
 */

public abstract class BaseShareActivity extends BaseActivity {


    /**
     * Created in onCreate; it holds the activity only through a weak reference.
     */
    protected CustomShareListener mShareListener;
    protected ProgressDialog dialog;
    protected String url;
    protected String title;
    protected String pturl;
    protected String descrip;//描述
    protected String MODULEID;
    protected String CONTENTID;
    protected String CELEID;
    //share_lj 的显示：1、3 显示，2、4 不显示
    int HBLJ = 4;


    /**
     * Overwritten in onCreate from the Intent, where a missing extra gives 0 rather than this
     * initial 1.
     */
    int SCJB = 1;


    /**
     * Read from the Intent with default 0 and handed back as the isSave extra when back is
     * pressed.
     */
    protected int isSave = 0;


    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        // The layout holding share_lj must be in place once super.onCreate returns, or
        // findViewById below yields null and setVisibility throws NullPointerException.
        super.onCreate(savedInstanceState);

        mShareListener = new CustomShareListener(this);
        dialog = new ProgressDialog(this);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        pturl = getIntent().getStringExtra("pturl");
        descrip = getIntent().getStringExtra("descrip");
        MODULEID = getIntent().getStringExtra("MODULEID");
        // A missing extra gives 4, which hides share_lj; a value outside 1 to 4 leaves it as the
        // layout declares it.
        HBLJ = getIntent().getIntExtra("HBLJ", 4);
        SCJB = getIntent().getIntExtra("SCJB", 0);
        isSave = getIntent().getIntExtra("isSave", 0);
        CONTENTID = getIntent().getStringExtra("CONTENTID");
        CELEID = getIntent().getStringExtra("CELEID");


        switch (HBLJ) {
            case 1:
                findViewById(R.id.share_lj).setVisibility(View.VISIBLE);
                break;
            case 2:
                findViewById(R.id.share_lj).setVisibility(View.GONE);
                break;
            case 3:
                findViewById(R.id.share_lj).setVisibility(View.VISIBLE);
                break;
            case 4:
                findViewById(R.id.share_lj).setVisibility(View.GONE);
                break;
        }

        switch (SCJB) {
            default:
                break;
        }
    }


    @Event(value = {R.id.share_weixin, R.id.share_circle, R.id.share_copy, R.id.share_cancel}
            , type = View.OnClickListener.class)
    private void Click(View v) {
        // The tag must parse as an integer: 1 to 4 pick WEIXIN, SINA, QQ and WEIXIN_CIRCLE, 5
        // closes the screen, 7 copies url, and other numbers do nothing. A missing tag throws
        // NullPointerException, a non-numeric one NumberFormatException.
        switch (Integer.valueOf(v.getTag().toString())) {
            case 1:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                share(SHARE_MEDIA.SINA);
                break;
            case 3:
                share(SHARE_MEDIA.QQ);
                break;
            case 4:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5:
                finish();
                break;


            case 7://链接复制
                copy(url, BaseShareActivity.this);
                break;
        }
    }

    /**
     * 文字复制事件
     *
     * @param data    复制的文字
     * @param context 上下文参数
     */
    public void copy(String data, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // trim() needs data to be non-null; the toast shows even when no clipboard manager
            // came back.
            cmb.setText(data.trim());
        }
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event is consumed, so one press finishes once, with resultCode and the
        // isSave extra.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            setResult(KXApplication.resultCode, new Intent().putExtra("isSave", isSave));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 文字粘贴事件
     *
     * @param context 上下文参数
     */
    public String paste(Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // With an empty clipboard getText() returns null and this line throws
        // NullPointerException.
        return cmb.getText().toString().trim();
    }


    /**
     * 分享判断
     *
     * @param platform 分享平台
     */
    private void share(SHARE_MEDIA platform) {
        try {
            // Any failure while building or starting the share, such as a null descrip, is caught
            // and only printed, and the screen stays open.
            UMWeb web = new UMWeb(url);
            if (title != null && !title.isEmpty()) {
                web.setTitle(title);
            }
            // A null or empty pturl falls back to the bundled logo as the thumbnail.
            if (pturl != null && !pturl.isEmpty()) {
                UMImage image = new UMImage(this, pturl);
                web.setThumb(image);
            } else {
                UMImage thumb = new UMImage(this, R.mipmap.iv_logo);
                web.setThumb(thumb);
            }
            // &amp; is decoded last, so "&amp;lt;" becomes "&lt;", not "<".
            web.setDescription(descrip.replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("&quot;", "\"")
                    .replaceAll("&amp;", "&"));

            // For WEIXIN_CIRCLE, a title equal to "可来" (ignoring case) is replaced by a longer
            // slogan. Both branches then send the same ShareAction with the unchanged title field
            // as text.
            if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                if (web.getTitle().equalsIgnoreCase("可来")) {
                    web.setTitle("内容为王，造就明星计划，付费订阅，阅读赞赏，超越平台");
                }
                new ShareAction(this).withText(title).withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
            } else {
                new ShareAction(this).withText(title).withMedia(web).setPlatform(platform).setCallback(mShareListener).share();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享回调
     */
    public class CustomShareListener implements UMShareListener {
        private WeakReference<BaseActivity> mActivity;

        public CustomShareListener(BaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // mActivity.get() can be null once the activity is collected; finish() acts on the
            // enclosing activity, not on the weak reference.
            Toast.makeText(mActivity.get(), "分享成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity.get(), "分享失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), "分享取消了", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results for platform screens it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each subclass supplies its own data loading; this class itself never calls it.
     */
    public abstract void initData();

    /**
     * Fixes the width exactly and lets the height grow up to 10000 px, then lays v out at its
     * measured size so a long view can be drawn in full.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局 */
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Log.i("info", "111111===" + v.getMeasuredWidth() + "==="
                + v.getMeasuredHeight());
    }

    /**
     * 把scrollview里面的内容转换成bitmap
     */
    protected Bitmap loadBitmapFromView(View scrollview) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;

        // After layoutView, getWidth and getHeight are the screen width and the content height,
        // capped at 10000 px; the screen height passed in only sets the first layout.
        layoutView(scrollview, width, height);
        int w = scrollview.getWidth();
        int h = scrollview.getHeight();

        // A zero width or height makes createBitmap throw IllegalArgumentException; ARGB_8888
        // takes 4 bytes per pixel, e.g. 1080 by 5000 is about 21.6 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filled white first so areas the view leaves transparent come out white.
        c.drawColor(Color.WHITE);
        scrollview.layout(0, 0, w, h);
        scrollview.draw(c);
        return bmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity.
        UMShareAPI.get(this).release();
    }

}
