/*
 * Button that disables font padding in each constructor, so its text is laid out without the extra
 * top and bottom space for ascenders and descenders, however the button is created.
 */
package com.symevex.kexue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class CustomButton extends Button {

    public CustomButton(Context context) {

        super(context);
        setIncludeFontPadding(false);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
