/*
 * Runs a phone registration form: the user enters a mobile number, requests an SMS code, then
 * types the code and a password and submits. Text watchers enable the send-code and submit buttons
 * from the field contents. Submitting first checks the code with the server; on result code 100
 * the returned ticket is stored and a type-1 BusEntity is posted. This fragment's own subscriber
 * receives that event and calls the register endpoint with the ticket and password. A successful
 * SMS send starts a once-per-second countdown, run by this class as a Runnable on mHandler, that
 * keeps the send-code button disabled until it reaches zero.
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

import com.symevex.base.LibraryBaseProgressCallbackImpl;
import com.symevex.base.LibraryLazyFragment;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.activity.XieyiActivity;
import com.symevex.kexue.entity.BaseResult;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.entity.CheckSmsResult;
import com.symevex.kexue.entity.LoginResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.view.ClearEditText;
import com.symevex.stringUtil.StringPars;
import com.symevex.webstock.http.BaseActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RegistFragment extends LibraryLazyFragment implements Runnable {


    protected boolean isPrepared;
    protected boolean mHasLoadedOnce;
    @ViewInject(R.id.my_username)
    ClearEditText my_username;
    @ViewInject(R.id.my_yzm)
    ClearEditText my_yzm;
    /**
     * Bound to the my_wd_password id, this is the send-code button; its tag holds the countdown
     * length in seconds, read as an integer after each successful send.
     */
    @ViewInject(R.id.my_wd_password)
    Button yzjbut;
    @ViewInject(R.id.my_password)
    ClearEditText my_password;
    @ViewInject(R.id.login_login)
    Button login_login;

    /**
     * Seconds left on the send-code countdown; run shows the value and then decrements it.
     */
    int xunnumber;
    /**
     * Ticket from a successful code check, kept between the check reply and the register call made
     * from the event handler; it stays null until a check succeeds.
     */
    String TICKET;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mMainView == null) {
            // Runs only on first creation, so the static field keeps the activity that was current
            // at that time.
            BaseActivityUtils.context = getActivity();
            // Inflated with a null parent, so layout parameters from the container are not applied
            // to the root view.
            mMainView = inflater.inflate(R.layout.activity_register, null);
            x.view().inject(this, mMainView);

            my_username.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty or invalid number disables both buttons, but a valid number only
                    // re-enables the send-code button; submit is re-enabled by the code or
                    // password watcher.
                    if (s.toString().isEmpty() || !StringPars.isMobileNO(s.toString())) {
                        yzjbut.setEnabled(false);
                        login_login.setEnabled(false);
                    } else {
                        yzjbut.setEnabled(true);
                    }
                }
            });

            my_yzm.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the other two fields at the time of the edit; for example a valid
                    // number, code 1234 and an empty password keep submit disabled.
                    if (my_username.getText().toString().isEmpty() || s.toString().isEmpty()
                            || !StringPars.isMobileNO(my_username.getText().toString()) || my_password.getText().toString().isEmpty()) {
                        login_login.setEnabled(false);
                    } else {
                        login_login.setEnabled(true);
                    }
                }
            });

            my_password.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Submit is enabled only when the number is a valid mobile and the code and
                    // password are both non-empty. The code watcher checks the same rule.
                    if (my_username.getText().toString().isEmpty() || my_yzm.getText().toString().isEmpty()
                            || !StringPars.isMobileNO(my_username.getText().toString()) || s.toString().isEmpty()) {
                        login_login.setEnabled(false);
                    } else {
                        login_login.setEnabled(true);
                    }
                }
            });

            //注册Eventbus
            EventBus.getDefault().register(this);

            // Same first-creation setup as the text watchers: EventBus registration happens once
            // and is undone in onDestroy.
            isPrepared = true;
            lazyLoad();
        }
        // Detaches a reused view from any earlier parent before it is returned for attaching
        // again.
        ViewGroup parent = (ViewGroup) mMainView.getParent();
        if (parent != null) {
            parent.removeView(mMainView);
        }
        return mMainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();//注销Eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

    }


    @Event(type = View.OnClickListener.class, value = {R.id.login_login, R.id.my_wd_password, R.id.register_syxy, R.id.register_ystk})
    private void Click(View v) {
        switch (v.getId()) {
            case R.id.login_login:
                // An invalid number makes submit do nothing, with no message; a code shorter than
                // four characters shows a toast and sends no request.
                if (StringPars.isMobileNO(my_username.getText().toString().trim())) {
                    if (my_yzm.getText().toString().length() >= 4) {

                        KXHttpUtils.httpCHECKSMS(new LibraryBaseProgressCallbackImpl<CheckSmsResult>() {

                            @Override
                            public void onSuccess(CheckSmsResult resul) {
                                super.onSuccess(resul);
                                try {
                                    // Registration is not called here; the posted type-1 event
                                    // reaches BusMain in this same fragment on the main thread,
                                    // which then uses the stored TICKET.
                                    if (resul.getResult().getCode() == 100) {
                                        TICKET = resul.getData().getList().getTICKET();
                                        EventBus.getDefault().post(new BusEntity(1));

                                    } else {
                                        Toast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, my_username.getText().toString(), my_yzm.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "请输入正确的验证码！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.my_wd_password:
                if (StringPars.isMobileNO(my_username.getText().toString().trim())) {

                    KXHttpUtils.httpSENDSMS(new XBaseProgressCallbackImpl<BaseResult>(getActivity()) {

                        @Override
                        public void onSuccess(BaseResult resul) {
                            super.onSuccess(resul);
                            try {
                                // On code 100 the button is marked selected, the countdown length
                                // is read from its tag, and run is posted at once to show the
                                // first value; the server message is toasted for every code.
                                if (resul.getResult().getCode() == 100) {
                                    //点击之后不可点击
                                    yzjbut.setSelected(true);
                                    xunnumber = Integer.valueOf(yzjbut.getTag().toString().trim());
                                    mHandler.post(RegistFragment.this);

                                }
                                Toast.makeText(getActivity(), resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, my_username.getText().toString());

                } else {
                    Toast.makeText(getActivity(), "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.register_syxy:
                // Both agreement links open the same screen and differ only by the type extra, 0
                // or 1.
                getActivity().startActivity(new Intent(getActivity(),
                        XieyiActivity.class).putExtra("type", "0"));
                break;
            case R.id.register_ystk:
                getActivity().startActivity(new Intent(getActivity(),
                        XieyiActivity.class).putExtra("type", "1"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void BusMain(BusEntity bus) {
        // Only type 1, posted after a successful code check, triggers registration; TICKET and the
        // password are read when the event arrives.
        if (bus.getType() == 1) {
            //注册
            KXHttpUtils.httpREGISTER(new XBaseProgressCallbackImpl<LoginResult>(getActivity()) {

                @Override
                public void onSuccess(LoginResult resul) {
                    super.onSuccess(resul);
                    // The server message is shown either way; on code 100 a type-34 BusEntity is
                    // also posted, which this fragment's own handler ignores.
                    if (resul.getResult().getCode() == 100) {
                        Toast.makeText(getActivity(), resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new BusEntity(34));
                    } else {
                        Toast.makeText(getActivity(), resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }
            }, TICKET, my_password.getText().toString());
        }
    }

    @Override
    public void run() {
        // Ends the countdown by restoring the button text, enabled state, default background and
        // text color; removeCallbacks drops any pending repost.
        if (xunnumber <= 0) {
            mHandler.removeCallbacks(this);
            yzjbut.setText("获取验证码");
            yzjbut.setEnabled(true);
            yzjbut.setSelected(false);
            yzjbut.setBackgroundResource(android.R.drawable.btn_default);
            yzjbut.setTextColor(yzjbut.getResources().getColor(R.color.color_555555));
        } else {
            yzjbut.setBackgroundResource(R.drawable.yzm_gray_bg);
            yzjbut.setEnabled(false);
            // Post-decrement shows the current value and then lowers it. With xunnumber 3 the
            // button shows 3, 2 and 1 a second apart, and the fourth run at 0 resets it, so a tag
            // of N keeps the button disabled for N seconds.
            yzjbut.setText("获取验证码(" + xunnumber-- + ")");
            yzjbut.setTextColor(yzjbut.getResources().getColor(R.color.color_cccccc));
            // Reschedules itself one second later; the chain stops only when the count reaches
            // zero.
            mHandler.postDelayed(this, 1000);
        }
    }


}
