/*
 * Footer text for a load-more list, switched between a loading and a no-more message through
 * setNoMore.
 */
package com.symevex.kexue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

/**
 * 列表底部：加载中，或没有更多了。
 */
@SuppressLint("AppCompatCustomView")
public class HomeLoadingFooter extends TextView implements ILoadMoreFooter {

    public HomeLoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 20, 0, 20);
        // Starts in the loading state; the padding is in raw pixels.
        setNoMore(false);
    }

    @Override
    public void setNoMore(boolean noMore) {
        setText(noMore ? "没有更多了" : "加载中…");
    }
}
