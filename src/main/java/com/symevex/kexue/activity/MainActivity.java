/*
 * Main screen with two pages in a ViewPager: HomeFragment at index 0 and MyFragment at index 1.
 * The bottom rl_home and rl_me buttons switch between them and recolour the tab icons and labels.
 * The status bar colour depends on the page and, on the home page, on the device brand; it is
 * applied in onCreate, on tab clicks and again in onResume. EventBus events 2000 and 2001 record a
 * logged-in state in KXApplication storage. The activity also handles network-change callbacks and
 * the back key.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.adapter.FragMentAdapter;
import com.symevex.base.XLibraryLazyFragment;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.broadcast.NetBroadcastReceiver;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.fragments.HomeFragment;
import com.symevex.kexue.fragments.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 */
@MLinkDefaultRouter
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements NetBroadcastReceiver.NetEvent {
    @ViewInject(R.id.iv_course_select)
    ImageView iv_course_select;
    @ViewInject(R.id.iv_me_normal)
    ImageView iv_me_normal;
    @ViewInject(R.id.tv_home)
    TextView tv_home;
    @ViewInject(R.id.tv_me)
    TextView tv_me;
    @ViewInject(R.id.home_view_pager)
    ViewPager home_view_pager;

    FragMentAdapter<XLibraryLazyFragment> mAdapter;

    List<XLibraryLazyFragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On vivo and OPPO devices the home page gets the blue status bar; on all other brands it
        // gets white. The same rule is repeated in onClick and onResume.
        if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("OPPO")) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);


        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        }

        MLinkAPIFactory.createAPI(this).deferredRouter();//页面加载完成后调用


        // The page indexes (0 for home, 1 for me) are relied on by toHome, toMe, onResume and the
        // back-key handling.
        fragments.add(new HomeFragment());
        fragments.add(new MyFragment());
        mAdapter = new FragMentAdapter<XLibraryLazyFragment>(
                getSupportFragmentManager(), fragments);
        home_view_pager.setAdapter(mAdapter);
        home_view_pager.setCurrentItem(0);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /***
     * 消息传递
     *
     * @param bus
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
        // Both event types mark the user as logged in and differ only in the THIRD value they
        // store: 0 for type 2000 and 1 for type 2001. Other types change nothing.
        if (bus.getType() == 2000) {
            KXApplication.saveKeyBoolean(KXApplication.userLogin, true);
            KXApplication.saveKeyint(KXApplication.THIRD, 0);
        }

        if (bus.getType() == 2001) {
            KXApplication.saveKeyBoolean(KXApplication.userLogin, true);
            KXApplication.saveKeyint(KXApplication.THIRD, 1);
        }
    }

    /**
     * Switches to page 0 and highlights the home tab, while the me tab's icon and text go back to
     * their normal look. toMe does the reverse for page 1.
     */
    private void toHome() {
        home_view_pager.setCurrentItem(0);
        iv_course_select.setImageResource(R.mipmap.iv_course_select);
        iv_me_normal.setImageResource(R.mipmap.iv_me_normal);
        tv_home.setTextColor(getResources().getColor(R.color.color_008cee));
        tv_me.setTextColor(getResources().getColor(R.color.color_555555));
    }

    private void toMe() {
        home_view_pager.setCurrentItem(1);
        iv_course_select.setImageResource(R.mipmap.iv_course_normal);
        iv_me_normal.setImageResource(R.mipmap.iv_me_select);
        tv_me.setTextColor(getResources().getColor(R.color.color_008cee));
        tv_home.setTextColor(getResources().getColor(R.color.color_555555));
    }

    /**
     * 将结果转交给当前页面的Fragment
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to the fragment at the current page index, so a result that arrives
        // while the other page is showing reaches that other fragment.
        fragments.get(home_view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Event(value = {R.id.rl_home, R.id.rl_me}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("OPPO")) {
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);


                } else {
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                }
                toHome();
                break;
            case R.id.rl_me:
                // The me page always uses the blue status bar, whatever the device brand.
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
                toMe();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back on the second page returns to home and reports the key as unhandled. On the home
        // page the task is moved to the background and the key is consumed, so the activity stays.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (home_view_pager.getCurrentItem() != 0) {
                toHome();
                return false;
            } else {
                moveTaskToBack(true);
                return true;
            }
        }

        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNetChange(int netMobile) {
        // The value is stored before isNetConnect is called so that the call runs with the new
        // state.
        this.netMobile = netMobile;
        isNetConnect();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The colour is applied again on every resume, because another screen may have changed it.
        // Page 1 is always blue; page 0 follows the brand rule.
        if (home_view_pager.getCurrentItem() == 1) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);

        } else {
            if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("OPPO")) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);

            } else {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
            }

        }
        // Registers this activity as the receiver's network listener again on each resume.
        netBroadcastReceiver.setNetEvent(this);
    }
}
