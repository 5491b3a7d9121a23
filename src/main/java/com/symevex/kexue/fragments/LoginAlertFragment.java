/*
 * Dialog fragment telling the user the phone number is not registered yet, with a single
 * acknowledge button.
 */
package com.symevex.kexue.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 登录时手机号还没有注册的提示
 */
public class LoginAlertFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener still closes the dialog, since AlertDialog buttons dismiss it on their
        // own.
        return new AlertDialog.Builder(getActivity())
                .setMessage("该手机号尚未注册，请先注册")
                .setPositiveButton("知道了", null)
                .create();
    }
}
