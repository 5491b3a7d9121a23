/*
 * Shows either the usage agreement or the privacy terms from string resources, chosen by the
 * "type" extra.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * type "0" 使用协议，"1" 隐私条款
 */
@ContentView(R.layout.activity_xieyi)
public class XieyiActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        // Calling equals on the literal keeps a missing extra from failing; anything other than
        // "1", including null or "0", shows the agreement.
        boolean privacy = "1".equals(getIntent().getStringExtra("type"));
        // Title and content use the same flag, so they always match.
        tv_title.setText(privacy ? R.string.yinsi_title : R.string.xieyi_title);
        tv_content.setText(privacy ? R.string.yinsi_content : R.string.xieyi_content);
    }

    @Event(R.id.iv_back)
    private void onClick(View view) {
        BaseActivityUtils.getInstance().popActivity(this);
    }
}
