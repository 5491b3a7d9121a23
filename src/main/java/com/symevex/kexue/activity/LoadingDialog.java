/*
 * Dialog whose whole content is a ProgressBar built in code, with no layout file.
 */
package com.symevex.kexue.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
