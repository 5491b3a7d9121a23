/*
 * Lets the user enter a custom whole-number amount and sends it back over EventBus as a BusEntity
 * of type 60, then closes. The text watcher clears any value that parses to zero or less while it
 * is typed. The confirm handler rejects empty input and anything above 500 before posting. Cancel
 * posts type 60 with value 0, so a listener still gets a reply.
 */
package com.symevex.kexue.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.symevex.base.LibraryBaseFragmentActivity;
import com.symevex.kexue.R;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.stringUtil.StringPars;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_chong_zhi_qt)
public class ChongZhiQTActivity extends LibraryBaseFragmentActivity {
    @ViewInject(R.id.edit_je)
    EditText je;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated field and click handler with xUtils, and must run before je is used
        // on the next lines.
        x.view().inject(this);
        StatusBarCompat.setStatusBarColor(ChongZhiQTActivity.this, getResources().getColor(R.color.transparent), true);
        StringPars.shawKeyBoard(je);
        je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // Parsing drops leading zeros, so "0" or "00" both give 0 and clear the field,
                    // while "05" gives 5 and stays.
                    if (Integer.valueOf(s.toString()) <= 0) {
                        je.setText("");
                    }
                }
            }
        });
    }

    @Event(value = {R.id.je_but_qd, R.id.je_but_qx}, type = View.OnClickListener.class)
    private void Click(View v) {
        switch (v.getId()) {
            case R.id.je_but_qd:
                if (je.getText().toString().isEmpty()) {
                   Toast.makeText(this,"不能为空", Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(je.getText().toString()) > 500) {
                    Toast.makeText(this,"金额不能大于500", Toast.LENGTH_SHORT).show();
                } else {
                    EventBus.getDefault().post(new BusEntity(60, Integer.valueOf(je.getText().toString().trim())));
                    finish();
                }
                break;
            case R.id.je_but_qx:
                EventBus.getDefault().post(new BusEntity(60, 0));
                finish();
                break;
        }
    }
}
