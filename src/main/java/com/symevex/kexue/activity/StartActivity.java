/*
 * Launch screen that waits 2000 ms, then sets up the MagicWindow link SDK, routes any link the app
 * was opened with, and fetches a splash advert. When advert data arrives, the advert layout
 * replaces the splash image; with no data the app goes straight to MainActivity. A 3000 ms timer
 * on handler also moves on to MainActivity unless the user first taps the advert or the skip
 * button, and both of those cancel it. Link routes are posted on mHandler with a delay of anittime
 * plus 500 ms.
 */
package com.symevex.kexue.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.magicwindow.MLink;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.common.util.Preconditions;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.entity.SplashBean;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.webstock.http.BaseActivityUtils;
import com.squareup.picasso.Picasso;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_start)
public class StartActivity extends BaseActivity implements Runnable {

    /**
     * Runs this activity's own run() and the delayed link routes.
     */
    public Handler mHandler = new Handler();
    /**
     * Runs only the auto-advance runnable, so cancelling it leaves the other posts alone.
     */
    public Handler handler = new Handler();

    @ViewInject(R.id.iv_splash)
    ImageView iv_splash;

    @ViewInject(R.id.rl_ad)
    RelativeLayout rl_ad;

    @ViewInject(R.id.iv_advertise)
    ImageView iv_advertise;

    @ViewInject(R.id.tv_tiaoguo)
    ImageView tv_tiaoguo;

    /**
     * Advert target, type and title, kept from the splash response for use when the advert is
     * tapped.
     */
    String url;
    int AdvertType;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        mHandler.postDelayed(this, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left early runs no more steps; link routes already posted still open.
        mHandler.removeCallbacks(this);
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; a link in it is routed at
        // once, while on first launch routing waits for run().
        setIntent(intent);
        Uri mLink = intent.getData();
        if (mLink != null) {
            MLinkAPIFactory.createAPI(StartActivity.this).router(mLink);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }
    }


    public void getData() {
        KXHttpUtils.StartPage(new XBaseProgressCallbackImpl<SplashBean>() {
            @Override
            public void onSuccess(SplashBean resul) {
                super.onSuccess(resul);
                // Non-null data switches to the advert layout; the skip button appears only when a
                // non-empty image address is there to load.
                if (resul.getData() != null) {
                    iv_splash.setVisibility(View.GONE);
                    rl_ad.setVisibility(View.VISIBLE);
                    url = resul.getData().getUrl();
                    AdvertType = resul.getData().getAdvertType();
                    title = resul.getData().getTitle();
                    if (!resul.getData().getThumb().isEmpty()) {
                        tv_tiaoguo.setVisibility(View.VISIBLE);
                        Picasso.with(StartActivity.this).load(resul.getData().getThumb()).into(iv_advertise);
                    }


                } else {
                    // With no advert the timer is cancelled, so MainActivity is not started a
                    // second time, and the launch screen closes.
                    handler.removeCallbacks(runnable);
                    startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("type", 0));
                    BaseActivityUtils.getInstance().popActivity(StartActivity.this);
                }
            }
        });
        // The 3000 ms fallback starts right after the request is sent, so it counts from the
        // request and not from its answer.
        handler.postDelayed(runnable,3000);
    }

    /**
     * Default exit: opens MainActivity with type 0 and closes this screen.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("type", 0));
            BaseActivityUtils.getInstance().popActivity(StartActivity.this);
        }
    };

    @Override
    public void run() {
        // The SDK is set up, including its deferredRouter call, before routes are registered and
        // before any link is routed.
        initSDK();
        registerLinks(StartActivity.this);
        Uri mLink = getIntent().getData();
        if (mLink != null) {
            MLink.getInstance(StartActivity.this).router(mLink);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }
        getData();
    }

    @Event(value = {R.id.iv_advertise, R.id.tv_tiaoguo},
            type = View.OnClickListener.class)
    private void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_advertise:
                // Tapping the advert starts MainActivity first and then the video screen on top of
                // it with the advert address; the title is passed only when the advert type is 2,
                // otherwise an empty title.
                handler.removeCallbacks(runnable);
                startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("type", 0));
                Intent intent = new Intent(this, VideoDetailActivity.class);
                intent.putExtra("url", url);
                if (AdvertType == 2)
                    intent.putExtra("title", title);
                else
                    intent.putExtra("title", "");
                startActivityForResult(intent, 200);
                BaseActivityUtils.getInstance().popActivity(StartActivity.this);
                break;
            case R.id.tv_tiaoguo:
                handler.removeCallbacks(runnable);
                startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("type", 0));
                BaseActivityUtils.getInstance().popActivity(StartActivity.this);
                break;
        }

    }

    private void initSDK() {
        MWConfiguration config = new MWConfiguration(StartActivity.this);
        config.setDebugModel(false);
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);
        MLinkAPIFactory.createAPI(this).deferredRouter();
    }

    /**
     * Registers a default route and two named routes, and each posts its work on mHandler after
     * anittime + 500 ms, which is 3000 ms. The default route hands the link parameters to
     * MLinkIntentBuilder with MainActivity as target. Both named routes open VideoDetailActivity
     * as a new task with clear-top and copy only a parameter whose key is "url" in any letter
     * case, passed through urlFormat.
     */
    private void registerLinks(final Context context) {
        //默认路由
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(final Map paramMap, final Uri paramUri, final Context context) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MLinkIntentBuilder.buildIntent(paramMap, context, MainActivity.class);
                    }
                }, anittime + 500);
            }
        });

        //视频
        MLinkAPIFactory.createAPI(context).register("mLinkShiPin", new MLinkCallback() {
            @Override
            public void execute(final Map paramMap, final Uri paramUri,
                                final Context context) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // A blank or absent parameter map leaves the intent without a url extra.
                        if (Preconditions.isNotBlank(paramMap)) {
                            for (Object entry : paramMap.entrySet()) {
                                Map.Entry e = (Map.Entry) entry;
                                if (e.getKey().toString().equalsIgnoreCase("url")) {
                                    intent.putExtra("url", urlFormat(e.getValue().toString()));
                                }
                            }
                        }
                        startActivity(intent);
                    }
                }, anittime + 500);
            }
        });

        //视频简介
        MLinkAPIFactory.createAPI(context).register("mLinkShiPinJianJie", new MLinkCallback() {
            @Override
            public void execute(final Map paramMap, final Uri paramUri, final Context context) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (Preconditions.isNotBlank(paramMap)) {
                            for (Object entry : paramMap.entrySet()) {
                                Map.Entry e = (Map.Entry) entry;
                                if (e.getKey().toString().equalsIgnoreCase("url")) {
                                    intent.putExtra("url", urlFormat(e.getValue().toString()));
                                }
                            }
                        }
                        startActivity(intent);
                    }
                }, anittime + 500);
            }
        });

    }

    /**
     * Base delay for link routes; each route adds 500 ms to it.
     */
    private int anittime = 2500;
}
