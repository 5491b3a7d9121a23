/*
 * Pays a fixed amount, handed in as the PAYMONEY extra and shown in wdje, through
 * WeiXinZF.chongZhi together with the CELEID, MODULEID and CONTENTID extras. Confirming with the
 * WEIXIN option checked starts the payment only if UMShareAPI reports the client installed. The
 * screen closes on a com.symevex.chozhi broadcast after posting a type 33 BusEntity, on a type 999
 * BusEntity, or on the close button.
 */
package com.symevex.kexue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.symevex.base.LibraryBaseFragmentActivity;
import com.symevex.kexue.R;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.utils.WeiXinZF;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_dsff)
public class FFActivity extends LibraryBaseFragmentActivity {
    @ViewInject(R.id.zhifu_weixin)
    RadioButton weixin;
    @ViewInject(R.id.wenzhang_yuan)
    TextView wdje;
    @ViewInject(R.id.zhifu_group)
    RadioGroup group;
    String CELEID;
    String PAYMONEY;
    String MODULEID;
    String CONTENTID;
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.symevex.chozhi")) {
                EventBus.getDefault().post(new BusEntity(33));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded to avoid a second register call, and onDestroy undoes it
        // together with the receiver.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Injection sets the layout and binds weixin, wdje and group, so it must come before
        // wdje.setText below.
        x.view().inject(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.symevex.chozhi");
        // Highest priority, so this receiver is among the first to get an ordered broadcast with
        // this action.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, filter);
        // The amount is kept as text and passed to the payment call unchanged. Nothing here parses
        // or bounds it.
        PAYMONEY = getIntent().getStringExtra("PAYMONEY");
        CELEID = getIntent().getStringExtra("CELEID");
        MODULEID = getIntent().getStringExtra("MODULEID");
        CONTENTID = getIntent().getStringExtra("CONTENTID");
        wdje.setText(PAYMONEY);
    }

    @Event(value = {R.id.bt_corfirm, R.id.ico_right_sertch,}, type = View.OnClickListener.class)
    private void Click(View view) {
        switch (view.getId()) {
            case R.id.bt_corfirm:
                // Only the WEIXIN option has a branch, so with any other option checked, confirm
                // does nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.zhifu_weixin:
                        if (UMShareAPI.get(FFActivity.this).isInstall(FFActivity.this, SHARE_MEDIA.WEIXIN)) {
                            // Same call as on the preset-amount screen, but with "15" in place of
                            // "10" as the fourth argument from the end.
                            new WeiXinZF().chongZhi(FFActivity.this, CELEID, MODULEID, CONTENTID, "15", "1", PAYMONEY);
                        } else {
                            Toast.makeText(FFActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                break;
            case R.id.ico_right_sertch:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReF(BusEntity bus) {
        if (bus.getType() == (999)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1200 is acted on, with a toast, and other results are ignored.
        if (resultCode == 1200) {
            Toast.makeText(this, "订阅成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(myReceiver);
    }
}
