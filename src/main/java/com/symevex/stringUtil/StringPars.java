/*
 * Two helpers: a mainland mobile number check and raising the soft keyboard for a field.
 */
package com.symevex.stringUtil;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class StringPars {

    /**
     * 是否为大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String text) {
        // matches tests the whole string: 13800000000 passes, +8613800000000 or a spaced number
        // fails, and null throws.
        return text.matches("1\\d{10}");
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void shawKeyBoard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
