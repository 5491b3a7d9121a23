/*
 * Settings screen that shows a logout entry only to a logged-in user and opens the about page.
 * Logout resets the stored login state and sends the user to the login screen.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_settings)
public class SettingsActivity extends BaseActivity {
    @ViewInject(R.id.tv_logout)
    TextView tv_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        // The logout entry stays hidden unless the stored login flag is true.
        if (KXApplication.getKeyBoolean(KXApplication.userLogin)) {
            tv_logout.setVisibility(View.VISIBLE);
        }
    }


    @Event(value = {R.id.iv_back, R.id.rl_about_us, R.id.tv_logout},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(SettingsActivity.this);
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(SettingsActivity.this, AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // Logout sets three stored values: the login flag to false, the user id to an
                // empty string and THIRD to 0. The settings screen is then closed before the login
                // screen starts.
                KXApplication.saveKeyBoolean(KXApplication.userLogin, false);
                KXApplication.saveKeyString(KXApplication.USERID, "");
                KXApplication.saveKeyint(KXApplication.THIRD, 0);
                BaseActivityUtils.getInstance().popActivity(SettingsActivity.this);
                startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                break;
        }

    }

}
