/*
 * Share screen whose layout comes from the annotation and whose behaviour lives in
 * BaseShareActivity; it loads no data of its own.
 */
package com.symevex.kexue.activity;

import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseShareActivity;

import org.xutils.view.annotation.ContentView;

/**
 * 分享：微信、朋友圈、复制链接、取消
 */
@ContentView(R.layout.activity_share)
public class ShareActivity extends BaseShareActivity {

    @Override
    public void initData() {
    }
}
