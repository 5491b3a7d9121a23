/*
 * Shows the clear icon through the right compound drawable, toggled by a text watcher, and catches
 * taps on it in onTouchEvent.
 */
package com.symevex.kexue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 输入框：有内容时右侧显示清除图标，点击图标清空内容。
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Text set from XML is applied inside super, before the watcher exists, so such text shows
        // no icon until it next changes.
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the bounds as given, so they are set by hand: a square as wide
        // as the text size.
        clearIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCompoundDrawables(null, null, s.length() > 0 ? clearIcon : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. The hit zone is the icon's width in from the inner right
        // edge: width 600, right padding 20 and a 40 px icon mean taps at x 540 or more clear.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
