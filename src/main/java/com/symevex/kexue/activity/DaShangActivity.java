/*
 * Lets the user pick a preset or custom amount and pay it through WeiXinZF.chongZhi. totle_fell
 * holds the chosen amount as text and checkBut holds the highlighted amount button. Preset buttons
 * read the amount from their view tag, and the custom button opens ChongZhiQTActivity, whose reply
 * arrives in ReF as a type 60 BusEntity. A com.symevex.chozhi broadcast posts a type 33 event and
 * closes the screen, and a type 999 event also closes it.
 */
package com.symevex.kexue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.symevex.base.LibraryBaseFragmentActivity;
import com.symevex.kexue.R;
import com.symevex.kexue.base.BaseActivity;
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

@ContentView(R.layout.activity_da_shang)
public class DaShangActivity extends LibraryBaseFragmentActivity {
    @ViewInject(R.id.zhifu_weixin)
    RadioButton weixin;
    /**
     * Highlighted amount button. It starts as the 29 button in onCreate and is replaced by each
     * preset click or by a positive custom amount.
     */
    private Button checkBut;
    @ViewInject(R.id.zhifu_group)
    RadioGroup group;
    /**
     * Selected amount as text. The default matches the button that onCreate selects, and confirm
     * parses it as a float.
     */
    private String totle_fell = "29";
    String CELEID;
    String MODULEID;
    String CONTENTID;
    /**
     * Registered in onCreate and unregistered in onDestroy. Only the com.symevex.chozhi action
     * triggers the type 33 event and closes the screen.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.symevex.chozhi")) {
                EventBus.getDefault().post(new BusEntity(33));
                finish();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReF(BusEntity bus) {
        if (bus.getType() == (60)) {
            // A value of 0 is the cancel reply from ChongZhiQTActivity, so the previous selection
            // and amount stay. For example, 120 moves the highlight to the custom button, sets
            // totle_fell to "120" and labels the button "120元".
            if (bus.getValue() > 0) {
                checkBut.setSelected(false);
                checkBut = (Button) findViewById(R.id.chongzhi_radio_0);
                checkBut.setSelected(true);
                totle_fell = bus.getValue() + "";
                checkBut.setText(bus.getValue() + "元");
            }
            initRaio();
        }
        if (bus.getType() == (999)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        x.view().inject(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.symevex.chozhi");
        // Highest priority, so this receiver is among the first to get an ordered broadcast with
        // this action.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, filter);
        // Runs after inject, which sets the layout from @ContentView, so the button exists. This
        // default selection matches the initial totle_fell.
        checkBut = (Button) findViewById(R.id.chongzhi_radio_29);
        checkBut.setSelected(true);
        CELEID = getIntent().getStringExtra("CELEID");
        MODULEID = getIntent().getStringExtra("MODULEID");
        CONTENTID = getIntent().getStringExtra("CONTENTID");
        weixin.setChecked(true);
    }

    @Event(value = {R.id.chongzhi_radio_99, R.id.bt_corfirm, R.id.chongzhi_radio_199, R.id.ico_right_sertch, R.id.chongzhi_radio_19, R.id.chongzhi_radio_29, R.id.chongzhi_radio_59, R.id.chongzhi_radio_0,}, type = View.OnClickListener.class)
    private void Click(View view) {
        // Every amount button click re-checks the WEIXIN option, while closing and confirming
        // leave the payment choice as it is.
        if (view.getId() != R.id.ico_right_sertch && view.getId() != R.id.bt_corfirm) {
            weixin.setChecked(true);
        }
        switch (view.getId()) {
            case R.id.bt_corfirm:
                // Only a positive amount goes on. For example, "29" passes, while a non-positive
                // value shows the invalid-amount message.
                if (Float.valueOf(totle_fell) > 0) {
                    // Only the WEIXIN option has a branch, so with any other option checked,
                    // confirm does nothing.
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.zhifu_weixin:
                            // The payment step is passed as a listener, with code 1200, to
                            // BaseActivity.isLoginResult, so it runs only when that helper invokes
                            // the listener.
                            BaseActivity.isLoginResult(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Payment starts only when UMShareAPI reports the WEIXIN
                                    // client installed. Otherwise a toast asks the user to install
                                    // it.
                                    if (UMShareAPI.get(DaShangActivity.this).isInstall(DaShangActivity.this, SHARE_MEDIA.WEIXIN)) {
                                        new WeiXinZF().chongZhi(DaShangActivity.this, CELEID, MODULEID, CONTENTID, "10", "1", totle_fell);
                                    } else {
                                        Toast.makeText(DaShangActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 1200);
                            break;
                    }
                } else {
                    Toast.makeText(this, "当前金额无效！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ico_right_sertch:
                finish();
                break;
            case R.id.chongzhi_radio_19:
                checkBut.setSelected(false);
                checkBut = (Button) view;
                checkBut.setSelected(true);
                // Preset amounts come from the button's trimmed tag, not from its label.
                totle_fell = findViewById(R.id.chongzhi_radio_19).getTag().toString().trim();
                initRaio();
                break;
            case R.id.chongzhi_radio_29:
                checkBut.setSelected(false);
                checkBut = (Button) view;
                checkBut.setSelected(true);
                totle_fell = findViewById(R.id.chongzhi_radio_29).getTag().toString().trim();
                initRaio();
                break;
            case R.id.chongzhi_radio_59:
                checkBut.setSelected(false);
                checkBut = (Button) view;
                checkBut.setSelected(true);
                totle_fell = findViewById(R.id.chongzhi_radio_59).getTag().toString().trim();
                initRaio();
                break;
            case R.id.chongzhi_radio_99:
                checkBut.setSelected(false);
                checkBut = (Button) view;
                checkBut.setSelected(true);
                totle_fell = findViewById(R.id.chongzhi_radio_99).getTag().toString().trim();
                initRaio();
                break;
            case R.id.chongzhi_radio_199:
                checkBut.setSelected(false);
                checkBut = (Button) view;
                checkBut.setSelected(true);
                totle_fell = findViewById(R.id.chongzhi_radio_199).getTag().toString().trim();
                initRaio();
                break;
            case R.id.chongzhi_radio_0:
                // Does not change the selection itself; the chosen amount arrives later through
                // ReF.
                startActivity(new Intent(this, ChongZhiQTActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);//销毁广播
        EventBus.getDefault().unregister(this);
    }

    private void initRaio() {
        weixin.setChecked(true);
    }
}
