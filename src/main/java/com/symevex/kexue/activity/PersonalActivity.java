/*
 * Shows the stored user's nickname and avatar, fetched from the server each time the screen
 * resumes. Tapping the nickname row opens the nickname editor with the current name, tapping the
 * avatar row opens a chooser under request 800, and the result code it returns picks the photo
 * gallery or the camera. Back leaves through BaseActivityUtils.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.entity.UserInfoResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.webstock.http.BaseActivityUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人信息：头像和昵称
 */
@ContentView(R.layout.activity_personal)
public class PersonalActivity extends BaseActivity {
    @ViewInject(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @ViewInject(R.id.tv_nickname)
    TextView tv_nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_008cee), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In onResume rather than onCreate, so a name changed in UpdateNickNameActivity shows when
        // the user comes back.
        KXHttpUtils.httpUSERINFO(new XBaseProgressCallbackImpl<UserInfoResult>(this) {
            @Override
            public void onSuccess(UserInfoResult resul) {
                super.onSuccess(resul);
                // Fields are applied only for code 100; on any other code the views keep what they
                // already show.
                if (resul.getResult().getCode() == 100) {
                    UserInfoResult.DataBean.ListBean user = resul.getData().getList();
                    tv_nickname.setText(user.getNAME());
                    // An empty icon leaves the current image in place.
                    if (!user.getICON().isEmpty()) {
                        // The placeholder shows while loading; transformation shapes the loaded
                        // image.
                        Picasso.with(PersonalActivity.this).load(user.getICON()).placeholder(R.mipmap.ico_user_img)
                                .transform(transformation).into(iv_user_icon);
                    }
                }
            }
        });
    }

    @Event(value = {R.id.iv_back, R.id.rl_nickname, R.id.rl_icon}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BaseActivityUtils.getInstance().popActivity(this);
                break;
            case R.id.rl_nickname:
                // Passes the text on screen, which is whatever was last loaded.
                startActivity(new Intent(this, UpdateNickNameActivity.class)
                        .putExtra("nickname", tv_nickname.getText().toString()));
                break;
            case R.id.rl_icon:
                // Request code 800; the chooser answers through onActivityResult.
                startActivityForResult(new Intent(this, InfoTXAlertActivity.class), 800);
                break;
        }
    }

    /**
     * 802 从相册选择，803 拍照
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only; requestCode is not checked, and any other result does
        // nothing.
        if (resultCode == 802) {
            // Opens the picker over images in external storage.
            startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        } else if (resultCode == 803) {
            startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }
    }
}
