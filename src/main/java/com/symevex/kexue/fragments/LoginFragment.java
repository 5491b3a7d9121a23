/*
 * Runs the login screen with two routes: phone/password and WeChat authorization. Two text
 * watchers keep the login button enabled only while both fields have text. login validates the
 * input and sends the request; getData then acts on the result code and may open TpYZMActivity,
 * and event 33 later resends the login with the value stored under TPYZM. The WeChat route deletes
 * any old authorization, authorizes again, stores the token and union id, and posts 999. This same
 * fragment's BusMain answers 999 with the WeChat login request.
 */
package com.symevex.kexue.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.symevex.base.LibraryLazyFragment;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.activity.ForgetPwdActivity;
import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.TpYZMActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.LoginResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.view.ClearEditText;
import com.symevex.util.XStringPars;
import com.symevex.webstock.http.BaseActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LoginFragment extends LibraryLazyFragment {
    @ViewInject(R.id.edit_phone)
    ClearEditText edit_phone;
    @ViewInject(R.id.edit_pwd)
    ClearEditText edit_pwd;
    @ViewInject(R.id.tv_login)
    Button tv_login;
    protected boolean isPrepared;
    protected boolean mHasLoadedOnce;
    /**
     * Union id from the last WeChat authorization. It is sent with the token stored under wxCode
     * when event 999 triggers the WeChat login.
     */
    String UNIONID;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its watchers are built and the bus registered only on the first call; later
        // calls reuse the view and detach it from any previous parent.
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.fragment_login, null);
            x.view().inject(this, mMainView);
            edit_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each watcher checks its own new text and the other field's current text, so
                    // typing in either field updates the button.
                    if (!s.toString().isEmpty() && !edit_pwd.getText().toString().isEmpty()) {
                        tv_login.setEnabled(true);
                    } else {
                        tv_login.setEnabled(false);
                    }
                }

            });
            edit_pwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().isEmpty() && !edit_phone.getText().toString().isEmpty()) {
                        tv_login.setEnabled(true);
                    } else {
                        tv_login.setEnabled(false);
                    }
                }

            });
            EventBus.getDefault().register(this);
            isPrepared = true;
            lazyLoad();

        }
        ViewGroup parent = (ViewGroup) mMainView.getParent();
        if (parent != null) {
            parent.removeView(mMainView);
        }

        return mMainView;
    }

    @Override
    protected void lazyLoad() {
        // Guard only; this screen loads nothing lazily.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tpyzmR(BusEntity bus) {
        // Event 33 resends the phone/password login with the current field text and the value
        // stored under TPYZM. On success that stored value is reset to an empty string before
        // getData handles the result, so later logins do not resend it.
        if (bus.getType() == 33) {
            KXHttpUtils.httpUserLogin(new XBaseProgressCallbackImpl<LoginResult>(getActivity()) {
                @Override
                public void onSuccess(LoginResult resul) {
                    super.onSuccess(resul);
                    KXApplication.saveKeyString(KXApplication.TPYZM, "");
                    getData(resul);
                }
            }, edit_phone.getText().toString(), edit_pwd.getText().toString(), KXApplication.getKeyString(KXApplication.TPYZM));
        }
    }

    @Event(value = {R.id.tv_login, R.id.tv_forget_pwd, R.id.iv_wechat}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The phone number is trimmed before validation; the password is passed as typed.
                login(edit_phone.getText().toString().trim(), edit_pwd.getText().toString());
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
                break;
            case R.id.iv_wechat:
                // Any existing WeChat authorization is deleted first; delListener then starts a
                // new one.
                if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, delListener);
                } else {
                    Toast.makeText(getActivity(), "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }

                break;


        }
    }

    UMAuthListener delListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Completion and error both continue to doOauthVerify, so a failed deletion does not block
        // the fresh authorization. Only a cancel stops the flow here.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keeps the union id in this fragment and saves the access token under wxCode before
            // posting 999, because the 999 handler reads both.
            UNIONID = data.get("unionid");
            KXApplication.saveKeyString(KXApplication.wxCode, data.get("accessToken"));
            EventBus.getDefault().post(new BusEntity(999));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusMain(BusEntity bus) {
        // Events 81 to 83 feed outcomes into authListener. Event 81 completes with an empty map,
        // so unionid and accessToken both read as null before 999 is posted. Events 82 and 83 both
        // report a cancel.
        if (bus.getType() == 81) {
            authListener.onComplete(null, 1, new HashMap<String, String>());
        } else if (bus.getType() == 82) {
            authListener.onCancel(null, 1);
        } else if (bus.getType() == 83) {
            authListener.onCancel(null, 1);
        } else if (bus.getType() == 999) {
            // Sends the token saved under wxCode and UNIONID, both taken from the latest
            // authListener completion.
            KXHttpUtils.httpWXLOGIN(new XBaseProgressCallbackImpl<LoginResult>(getActivity()) {
                @Override
                public void onSuccess(LoginResult resul) {
                    super.onSuccess(resul);
                    // A WeChat login posts 2001 instead of 2000 and opens MainActivity rather than
                    // returning a result.
                    if (resul.getResult().getCode() == 100) {
                        KXApplication.saveKeyString(KXApplication.USERID, resul.getData().getList().getUSERID());
                        KXApplication.saveKeyString(KXApplication.UIDTOKEN, resul.getData().getList().getUIDTOKEN());
                        EventBus.getDefault().post(new BusEntity(2001));
                        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        BaseActivityUtils.getInstance().popActivity(getActivity());
                    } else {
                        Toast.makeText(getActivity(), resul.getResult().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }, KXApplication.getKeyString(KXApplication.wxCode), UNIONID);
        }
    }

    /**
     * Checks in order: empty phone, phone format via isMobileNO, then empty password. The first
     * failure shows a toast and no request is sent.
     */
    public void login(String phone, String pwd) {
        if (phone.isEmpty()) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!XStringPars.isMobileNO(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (pwd.isEmpty()) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            KXHttpUtils.httpUserLogin(new XBaseProgressCallbackImpl<LoginResult>(getActivity()) {
                @Override
                public void onSuccess(LoginResult resul) {
                    super.onSuccess(resul);
                    getData(resul);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

            }, phone, pwd);
        }
    }

    /**
     * Dispatches on the result code. Code 100 stores USERID and UIDTOKEN, posts 2000, and finishes
     * the host with KXApplication.resultCode. Code 1001 opens TpYZMActivity, 1002 only adds a
     * toast, and 106 shows LoginAlertFragment as a child dialog. Other codes reach only the
     * message toast.
     */
    private void getData(LoginResult resul) {
        if (resul.getResult().getCode() == 100) {
            KXApplication.saveKeyString(KXApplication.USERID, resul.getData().getList().getUSERID());
            KXApplication.saveKeyString(KXApplication.UIDTOKEN, resul.getData().getList().getUIDTOKEN());
            EventBus.getDefault().post(new BusEntity(2000));
            getActivity().setResult(KXApplication.resultCode);
            getActivity().finish();
        } else if (resul.getResult().getCode() == 1001) {
            startActivity(new Intent(getActivity(), TpYZMActivity.class));
        } else if (resul.getResult().getCode() == 1002) {
            Toast.makeText(getActivity(), "图形验证码错误", Toast.LENGTH_SHORT).show();
        } else if (resul.getResult().getCode() == 106) {
            LoginAlertFragment loginAlertFragment = new LoginAlertFragment();
            loginAlertFragment.show(getChildFragmentManager(), "loginAlertFragment");
        }
        // Shown for every code after whichever branch ran, including 100 once finish has been
        // requested.
        Toast.makeText(getActivity(), resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single register in onCreateView, so the finished fragment stops receiving
        // bus events.
        EventBus.getDefault().unregister(this);
    }
}
