/*
 * Hosts the login and registration fragments as pages 0 and 1 of a NoScrollViewPager, with two
 * radio buttons as tabs. showLogin and showRegister keep the radios and the page in step. The
 * radio group's change callback and an EventBus event of type 34 both go through these two
 * methods. Activity results go to the fragment on the current page and to UMShareAPI, which also
 * gets its state saved and released with this activity's lifecycle.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.adapter.FragMentAdapter;
import com.symevex.base.LibraryLazyFragment;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.fragments.LoginFragment;
import com.symevex.kexue.fragments.RegistFragment;
import com.symevex.view.NoScrollViewPager;
import com.symevex.webstock.http.BaseActivityUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.radio_login)
    RadioButton radio_login;
    @ViewInject(R.id.radio_regist)
    RadioButton radio_regist;
    @ViewInject(R.id.lr_page_viewpage)
    NoScrollViewPager viewPager;


    /**
     * The list order fixes the page index: LoginFragment is 0 and RegistFragment is 1. showLogin,
     * showRegister and onActivityResult all depend on this order.
     */
    public List<LibraryLazyFragment> fragments = new ArrayList<>();

    public FragMentAdapter<LibraryLazyFragment> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        fragments.add(new LoginFragment());
        fragments.add(new RegistFragment());
        adapter = new FragMentAdapter<LibraryLazyFragment>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        showLogin();
    }

    /**
     * Called on the main thread. Only events of type 34 are handled; they switch back to the login
     * page, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostGet(BusEntity bus) {
        if (bus.getType() == 34) {
            showLogin();
        }
    }

    /**
     * Setting the radios can fire the group's change listener, which calls this method again. That
     * nested call changes nothing because the states are already set, so it does not loop.
     */
    public void showLogin() {
        radio_login.setChecked(true);
        radio_regist.setChecked(false);
        viewPager.setCurrentItem(0);
    }

    public void showRegister() {
        radio_regist.setChecked(true);
        radio_login.setChecked(false);
        viewPager.setCurrentItem(1);
    }

    /**
     * 友盟第三方登录回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment whose index matches the current page, then to UMShareAPI
        // so it can finish a third-party login.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关闭Activity
     *
     * @param view
     */
    @Event(value = R.id.iv_close, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                BaseActivityUtils.getInstance().popActivity(this);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the UMShareAPI state held for this activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * 保存Instance state(友盟第三方登录时)
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI store its pending third-party login state in the same bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * ViewPager联动
     *
     * @param group
     * @param checkedId
     */
    @Event(value = R.id.lr_page_group, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking a radio moves the pager. Ids other than the two radio buttons are ignored.
        switch (checkedId) {
            case R.id.radio_login:
                showLogin();
                break;
            case R.id.radio_regist:
                showRegister();
                break;
            default:
                break;
        }
    }
}
