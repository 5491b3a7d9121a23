/*
 * Course detail screen whose code only sets the status bar color after the base onCreate and wires
 * the back button, which hands this activity to BaseActivityUtils.popActivity instead of calling
 * finish directly.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.Event;

/**
 *课程详情
 */
public class CourseDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(CourseDetailActivity.this, getResources().getColor(R.color.color_008cee), true);

    }

    @Event(R.id.iv_back)
    private  void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(this);
                break;
        }
    }
}
