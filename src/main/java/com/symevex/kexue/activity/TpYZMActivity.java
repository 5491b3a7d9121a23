/*
 * Image code check: the typed text is compared, ignoring letter case, with the code stored under
 * TPYZM. On a match a BusEntity of type 33 is posted on the default EventBus and the screen
 * closes. Cancel closes it without posting.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.symevex.base.LibraryBaseFragmentActivity;
import com.symevex.kexue.R;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.view.CustomView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tp_yzm)
public class TpYZMActivity extends LibraryBaseFragmentActivity {
    @ViewInject(R.id.yzm_img)
    CustomView img;
    @ViewInject(R.id.edit_yzm)
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the annotated views into their fields before any click can use them.
        x.view().inject(this);

    }

    @Event({R.id.but_qx, R.id.but_qr})
    private void Click(View view) {
        switch (view.getId()) {
            case R.id.but_qx:
                finish();
                break;
            case R.id.but_qr:
                // Empty input and a wrong code each show a toast and keep the screen open.
                if (edit.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入图片验证码", Toast.LENGTH_SHORT).show();
                } else if (!edit.getText().toString().equalsIgnoreCase(KXApplication.getKeyString(KXApplication.TPYZM))) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else {
                    EventBus.getDefault().post(new BusEntity(33));
                    finish();
                }
                break;
        }
    }

}
