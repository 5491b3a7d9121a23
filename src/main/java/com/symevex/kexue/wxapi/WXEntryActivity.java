/*
 * Receives WeChat callbacks by inheriting the Umeng WeChat callback activity; onCreate adds
 * nothing beyond the parent.
 */
package com.symevex.kexue.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
