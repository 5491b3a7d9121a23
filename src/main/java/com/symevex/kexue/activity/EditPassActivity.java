/*
 * Collects a new password twice and submits it with the TICKET extra from the starting intent.
 * Each field's watcher re-evaluates the submit button whenever that field changes. It enables the
 * button only when the edited field has at least six characters after trimming and equals the
 * other field. The click handler checks again that the trimmed values match before calling
 * KXHttpUtils.httpSETPASS. The callback closes the screen on result code 100 and shows the server
 * message.
 */
package com.symevex.kexue.activity;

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
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.stringUtil.StringPars;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_edit_pass)

public class EditPassActivity extends BaseActivity {
    @ViewInject(R.id.my_password)
    EditText qrpass;
    @ViewInject(R.id.my_username)
    EditText pass;
    @ViewInject(R.id.login_login)
    Button but;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(EditPassActivity.this, getResources().getColor(R.color.color_008cee), true);
        StringPars.shawKeyBoard(pass);
        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button state follows the last edited field only. For example, typing the five
                // characters "abc12" disables it even if qrpass matches.
                if (s.toString().trim().length() >= 6) {
                    if (s.toString().equalsIgnoreCase(qrpass.getText().toString())) {
                        but.setEnabled(true);
                    } else {
                        but.setEnabled(false);
                    }
                } else {
                    but.setEnabled(false);
                }
            }
        });
        qrpass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule from the other side: six or more trimmed characters that equal the
                // pass text enable the button, and anything else disables it.
                if (s.toString().trim().length() >= 6) {
                    if (pass.getText().toString().equals(s.toString())) {
                        but.setEnabled(true);
                    } else {
                        but.setEnabled(false);
                    }
                } else {
                    but.setEnabled(false);
                }
            }
        });
    }

    @Event(value = {R.id.login_login}, type = View.OnClickListener.class)
    private void Click(View v) {
        switch (v.getId()) {
            case R.id.login_login:
                // Checked again on click because the button state reflects only the last edit.
                // Both sides are trimmed before comparing.
                if (pass.getText().toString().length() > 0 && pass.getText().toString().trim().equals(qrpass.getText().toString().trim())) {
                    KXHttpUtils.httpSETPASS(new XBaseProgressCallbackImpl<BaseResult>(this) {
                        @Override
                        public void onSuccess(BaseResult resul) {
                            super.onSuccess(resul);
                            try {
                                // Code 100 closes the screen. The message toast below runs for any
                                // code, and a failure while reading the result is only printed.
                                if (resul.getResult().getCode() == 100) {
                                    EditPassActivity.this.finish();
                                }
                                Toast.makeText(EditPassActivity.this, resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, getIntent().getStringExtra("TICKET"), qrpass.getText().toString().trim());
                } else {
                    Toast.makeText(this, "两次密码不一致！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
