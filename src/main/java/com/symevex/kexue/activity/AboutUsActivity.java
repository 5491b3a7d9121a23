/*
 * Shows an about screen whose only dynamic content is the app version name, with a colored status
 * bar and a back button that hands this activity to BaseActivityUtils.popActivity instead of
 * calling finish.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.util.XStringPars;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于我们
 */
@ContentView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {
    @ViewInject(R.id.tv_versionname)
    TextView tv_versionname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(AboutUsActivity.this, getResources().getColor(R.color.color_008cee), true);
        // The label is fixed text and the version name from XStringPars is appended after it.
        tv_versionname.setText("当前版本号 "+ XStringPars.getVersionName(this));
    }
    @Event(R.id.iv_back)
    private void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(this);
                break;
        }
    }
}
