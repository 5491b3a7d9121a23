/*
 * Shows a course page in a WebView, with the title and url taken from intent extras. The page
 * talks back through a Bridge exposed to JavaScript as kexue: each JSON message is parsed into a
 * WebResult, and its fn field selects the tip screen, the paid-content screen or the share sheet,
 * each given the content's ids.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.entity.WebResult;
import com.symevex.kexue.utils.ShareUtils;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 课程页：在 WebView 中打开 url。页面通过 kexue.postMessage(WebResult 的 JSON) 调用打赏、付费和分享。
 */
@ContentView(R.layout.activity_video_detail)
public class VideoDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        tv_title.setText(getIntent().getStringExtra("title"));
        // Needed so the page's script can run and call kexue.
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of an outside browser.
        webview.setWebViewClient(new WebViewClient());
        // Only methods marked @JavascriptInterface are reachable from the page.
        webview.addJavascriptInterface(new Bridge(), "kexue");
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    class Bridge {
        @JavascriptInterface
        public void postMessage(String json) {
            WebResult web = new Gson().fromJson(json, WebResult.class);
            // Any fn other than the three below is ignored.
            switch (web.getFn()) {
                case "dashang":
                    startActivity(ids(new Intent(VideoDetailActivity.this, DaShangActivity.class), web));
                    break;
                case "pay":
                    startActivity(ids(new Intent(VideoDetailActivity.this, FFActivity.class), web)
                            .putExtra("PAYMONEY", web.getPAYMONEY()));
                    break;
                case "share":
                    // Arguments are positional and must follow ShareUtils.ShareAction's parameter
                    // order; icon and content each appear twice.
                    ShareUtils.ShareAction(VideoDetailActivity.this, web.getHREF(), web.getTITLE(), web.getICON(),
                            web.getCONTENT(), web.getMODULEID() + "", web.getCONTENTID() + "", web.getCELEID() + "",
                            web.getICON(), web.getNAME(), web.getINTRO(), 0, web.getCONTENT(), 1, web.getTYPE(), 0,
                            web.getSAVED());
                    break;
            }
        }

        private Intent ids(Intent intent, WebResult web) {
            // Appending "" turns each id into text, e.g. 12 becomes "12", so receivers read them
            // as string extras.
            return intent.putExtra("CELEID", web.getCELEID() + "")
                    .putExtra("MODULEID", web.getMODULEID() + "")
                    .putExtra("CONTENTID", web.getCONTENTID() + "");
        }
    }

    @Event(R.id.iv_back)
    private void onClick(View view) {
        BaseActivityUtils.getInstance().popActivity(this);
    }
}
