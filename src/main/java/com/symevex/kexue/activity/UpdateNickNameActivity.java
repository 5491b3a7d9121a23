/*
 * Nickname editor: the field is filled from the "nickname" extra with the cursor at the end, and
 * saving sends the text to the server. Only a reply code of 100 stores the new name locally and
 * closes the screen. The server's message is shown as a toast in both cases.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BaseResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.stringUtil.StringPars;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_update_nickname)
public class UpdateNickNameActivity extends BaseActivity {

    @ViewInject(R.id.user_nc_jj_edit)
    EditText user_nc_jj_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
        StringPars.shawKeyBoard(user_nc_jj_edit);
        // setMaxEms sets the field's maximum width to 10 ems; it does not cap how many characters
        // can be typed.
        user_nc_jj_edit.setMaxEms(10);
        user_nc_jj_edit.setHint("请填写昵称");
        user_nc_jj_edit.setText(getIntent().getStringExtra("nickname"));
        user_nc_jj_edit.setSelection(user_nc_jj_edit.getText().length());
    }


    @Event(value = {R.id.iv_back, R.id.tv_save},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(UpdateNickNameActivity.this);
                break;
            case R.id.tv_save:
                // Only a fully empty field is refused; a name made only of spaces is sent as it
                // is.
                if (user_nc_jj_edit.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入昵称！", Toast.LENGTH_SHORT).show();
                } else {
                    KXHttpUtils.httpEDITNAME(new XBaseProgressCallbackImpl<BaseResult>(UpdateNickNameActivity.this) {
                        @Override
                        public void onSuccess(BaseResult resul) {
                            super.onSuccess(resul);
                            try {
                                // On code 100 the stored user name is taken from the field's text
                                // as read when the reply arrives.
                                if (resul.getResult().getCode() == 100) {
                                    KXApplication.saveKeyString(KXApplication.USERNAME, user_nc_jj_edit.getText().toString());
                                    BaseActivityUtils.getInstance().popActivity(UpdateNickNameActivity.this);
                                }
                                Toast.makeText(UpdateNickNameActivity.this, resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, user_nc_jj_edit.getText().toString());
                }

                break;

        }

    }

}
