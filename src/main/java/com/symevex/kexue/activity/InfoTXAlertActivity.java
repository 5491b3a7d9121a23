/*
 * Shows a small choice screen. The user_img_phone choice returns result code 802 and the
 * user_img_xj choice returns 803, each with an empty Intent. The clear choice finishes without
 * setting a result, so the caller receives Android's default RESULT_CANCELED.
 */
package com.symevex.kexue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.symevex.base.LibraryBaseFragmentActivity;
import com.symevex.kexue.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.activity_info_txalert)
public class InfoTXAlertActivity extends LibraryBaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Event({R.id.user_img_phone, R.id.user_img_xj, R.id.user_img_clear})
    private void Click(View view) {
        switch (view.getId()) {
            case R.id.user_img_phone:
                // The caller can only tell the choices apart by result code, because the Intent
                // carries no extras.
                setResult(802, new Intent());
                finish();
                break;
            case R.id.user_img_xj:

                setResult(803, new Intent());
                finish();
                break;
            case R.id.user_img_clear:
                finish();
                break;
        }

    }

}
