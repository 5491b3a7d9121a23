/*
 * Shows the logged-in user's nickname and avatar on a profile tab, and routes taps to the
 * settings, subscription and personal-info screens. Users who are not logged in are sent to the
 * login screen instead. The layout is inflated once and reused. Each resume, non-matching activity
 * result, or matching EventBus message calls getData, and a successful reply with result code 100
 * goes to initinfo to fill the views. initinfo also resets the views to a placeholder when no user
 * id is stored. The fragment registers with EventBus on its first view creation and unregisters in
 * onDestroy.
 */
package com.symevex.kexue.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symevex.base.XLibraryLazyFragment;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.activity.LoginActivity;
import com.symevex.kexue.activity.MyDingYueActivity;
import com.symevex.kexue.activity.PersonalActivity;
import com.symevex.kexue.activity.SettingsActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.UserInfoResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的
 *
 */

public class MyFragment extends XLibraryLazyFragment {

    /**
     * Set once the view is inflated; lazyLoad returns early until it is true, and also while the
     * fragment is hidden or has already loaded.
     */
    protected boolean isPrepared;
    protected boolean mHasLoadedOnce;
    @ViewInject(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * Shared Picasso transformation that crops the downloaded avatar to an oval; it is built once
     * and reused for every load.
     */
    Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(30)
            .oval(true)
            .build();
    @ViewInject(R.id.iv_user_icon)
    ImageView iv_user_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its injected fields are built only on the first call, so EventBus
        // registration happens once per instance and matches the single unregister in onDestroy.
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.fragment_me, container, false);
            x.view().inject(this, mMainView);
            EventBus.getDefault().register(this);
            isPrepared = true;
            lazyLoad();
        }
        // A reused view may still be attached to an earlier container; it is detached first
        // because Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) mMainView.getParent();
        if (parent != null) {
            parent.removeView(mMainView);
        }
        return mMainView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();//注销Eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume: a logged-in user triggers a network fetch, otherwise
        // initinfo(null) only applies the placeholder when no user id is stored.
        if (KXApplication.getKeyBoolean(KXApplication.userLogin)) {
            getData(getActivity());
        } else {
            initinfo(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result code except KXApplication.resultNotCode triggers a refetch, whatever the
        // request code was.
        if (resultCode != KXApplication.resultNotCode) {
            //调接口获取用户信息
            getData(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void BusMain(BusEntity bus) {
        // Only these three event types refresh the profile; any other BusEntity type is ignored
        // here.
        if ((bus.getType() == 2000 || bus.getType() == 1002) || bus.getType() == 1001) {
            //调接口获取用户信息
            getData(getActivity());
        }
    }


    private void getData(Context context) {
        KXHttpUtils.httpUSERINFO(new XBaseProgressCallbackImpl<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult resul) {
                super.onSuccess(resul);
                try {
                    // Views change only for result code 100; other codes leave them as they are,
                    // and an exception thrown while reading the reply is caught and logged.
                    if (resul.getResult().getCode() == 100) {
                        initinfo(resul);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initinfo(UserInfoResult resul) {

        // This check runs even when resul is non-null, so the placeholder can be set first and
        // then overwritten by the fetched values below.
        if (KXApplication.getKeyString(KXApplication.USERID).isEmpty()) {
            tv_nickname.setText("点击登录");
            iv_user_icon.setImageResource(R.mipmap.ico_user_img);
        }
        if (resul != null) {
            // An empty server name clears the nickname rather than keeping the placeholder text.
            if (resul.getData().getList().getNAME().equalsIgnoreCase("")) {
                tv_nickname.setText("");
            } else {
                tv_nickname.setText(resul.getData().getList().getNAME());
            }
            try {
                // A non-empty icon URL is loaded asynchronously, showing the default icon as a
                // placeholder and applying the oval transformation; an empty URL shows the default
                // icon directly.
                if (!resul.getData().getList().getICON().equalsIgnoreCase("")) {
                    Picasso.with(getActivity())
                            .load(resul.getData().getList().getICON()).placeholder(R.mipmap.ico_user_img).transform(transformation)
                            .into(iv_user_icon);

                } else {
                    iv_user_icon.setImageResource(R.mipmap.ico_user_img);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * xUtils binds this method as the click listener for the three rows; the subscription and
     * personal-info rows check the stored login flag first and open the login screen instead when
     * it is false.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.ll_settings, R.id.ll_my_dingyue, R.id.ll_info})
    private void onClick(View view) {
        switch (view.getId()) {
            //设置
            case R.id.ll_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            //我的默认关注
            case R.id.ll_my_dingyue:
                if (KXApplication.getKeyBoolean(KXApplication.userLogin)) {
                    startActivity(new Intent(getActivity(), MyDingYueActivity.class));
                } else {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            //个人信息
            case R.id.ll_info:
                if (KXApplication.getKeyBoolean(KXApplication.userLogin)) {
                    startActivity(new Intent(getActivity(), PersonalActivity.class));

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }


}
