/*
 * Runs the forgot-password flow. The user types a phone number and asks for an SMS code, then
 * types the code and submits it. A valid code opens EditPassActivity with the ticket returned by
 * the server. Text watchers turn the send-code and verify buttons on or off as the user types. The
 * activity is also the Runnable for a once-per-second countdown on mHandler that keeps the
 * send-code button disabled after a code has been sent. The countdown is started from the
 * send-code success callback and shares the xunnumber counter with run().
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.entity.BaseResult;
import com.symevex.kexue.entity.CheckSmsResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.stringUtil.StringPars;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity implements Runnable {
    @ViewInject(R.id.my_username)
    EditText phone;
    @ViewInject(R.id.my_password)
    EditText yzm;
    @ViewInject(R.id.my_wd_password)
    Button yzjbut;
    @ViewInject(R.id.login_login)
    Button jybut;

    /**
     * Seconds left in the send-code countdown. It is set from the button's tag when a code is sent
     * and decremented by run().
     */
    int xunnumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        StringPars.shawKeyBoard(phone);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The send-code button is enabled only while the phone field holds a mobile number
                // as judged by StringPars.isMobileNO.
                if (!s.toString().isEmpty() && StringPars.isMobileNO(s.toString())) {
                    yzjbut.setEnabled(true);
                } else {
                    yzjbut.setEnabled(false);
                }
            }
        });

        yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The verify button needs both a valid phone number and a non-empty code. This
                // check runs only when the code field changes, so editing the phone number
                // afterwards does not update the verify button.
                if (StringPars.isMobileNO(phone.getText().toString()) && !s.toString().isEmpty()) {
                    jybut.setEnabled(true);
                } else {
                    jybut.setEnabled(false);
                }
            }
        });


        yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringPars.isMobileNO(phone.getText().toString())) {
                    yzjbut.setEnabled(true);
                } else {
                    yzjbut.setEnabled(false);
                }

                if ((StringPars.isMobileNO(phone.getText().toString()) && !s.toString().isEmpty())) {
                    yzjbut.setEnabled(true);
                } else {
                    yzjbut.setEnabled(false);
                }

            }
        });

    }

    @Event(type = View.OnClickListener.class, value = {R.id.iv_back, R.id.login_login, R.id.my_wd_password})
    private void Click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                BaseActivityUtils.getInstance().popActivity(this);

                break;
            case R.id.login_login:
                // The number is checked again on click, this time trimmed, because the button's
                // enabled state may no longer match the current field contents.
                if (!StringPars.isMobileNO(phone.getText().toString().trim())) {
                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Codes shorter than four characters are rejected here and never reach the server.
                if (yzm.getText().toString().length() < 4) {
                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的验证码！", Toast.LENGTH_SHORT).show();
                    break;
                }


                // Sends the phone number and code as typed, without trimming.
                KXHttpUtils.httpCHECKSMS(new XBaseProgressCallbackImpl<CheckSmsResult>(this) {
                    @Override
                    public void onStarted() {
                        super.onStarted();
                    }

                    @Override
                    public void onSuccess(CheckSmsResult resul) {
                        super.onSuccess(resul);
                        try {
                            //请求成功；
                            if (resul.getResult().getCode() == 100) {
                                // On result code 100 the screen finishes and EditPassActivity
                                // starts with the TICKET extra. Any other code shows a wrong-code
                                // toast. Any exception, such as a null part of the response, is
                                // only printed, and the user stays on this screen.
                                finish();
                                startActivity(new Intent(ForgetPwdActivity.this,
                                        EditPassActivity.class)
                                        .putExtra("TICKET", resul.getData().getList().getTICKET()));
                            } else {
                                Toast.makeText(ForgetPwdActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, phone.getText().toString(), yzm.getText().toString());
                break;
            case R.id.my_wd_password:
                if (!StringPars.isMobileNO(phone.getText().toString().trim())) {
                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Asks the server to send an SMS code to the entered number.
                KXHttpUtils.httpSENDSMS(new XBaseProgressCallbackImpl<BaseResult>(this) {
                    @Override
                    public void onSuccess(BaseResult resul) {
                        super.onSuccess(resul);
                        try {
                            //请求成功；
                            if (resul.getResult().getCode() == 100) {
                                yzjbut.setSelected(true);
                                // The countdown length comes from the button's tag, which must
                                // hold an integer string. If it does not, the exception skips the
                                // countdown and the toast.
                                xunnumber = Integer.valueOf(yzjbut.getTag().toString().trim());
                                mHandler.post(ForgetPwdActivity.this);
                            }
                            // The server's message is shown for every result code. The countdown
                            // starts only for code 100.
                            Toast.makeText(ForgetPwdActivity.this, resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, phone.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
        // When the counter reaches 0, the callback stops reposting itself and the button is
        // restored to its enabled, default-looking state.
        if (xunnumber <= 0) {
            mHandler.removeCallbacks(this);
            yzjbut.setText("获取验证码");
            yzjbut.setEnabled(true);
            yzjbut.setSelected(false);
            yzjbut.setBackgroundResource(android.R.drawable.btn_default);
            yzjbut.setTextColor(getResources().getColor(R.color.color_555555));
        } else {
            yzjbut.setBackgroundResource(R.drawable.yzm_gray_bg);
            yzjbut.setEnabled(false);
            // The post-decrement shows the value before it drops. With a tag of "60" the label
            // reads 60, 59, … 1, and the reset runs on the 61st call, about 60 seconds after the
            // start.
            yzjbut.setText("获取验证码(" + (xunnumber--) + ")");
            yzjbut.setTextColor(getResources().getColor(R.color.color_cccccc));
            mHandler.postDelayed(this, 1000);
        }

    }


}
