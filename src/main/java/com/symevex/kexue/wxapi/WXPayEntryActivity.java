/*
 * Receives WeChat Pay results: onCreate and onNewIntent pass the launching intent to the SDK
 * handler, which calls back onResp. On a pay response, success shows a toast, posts event 999 and
 * asks the server to confirm Constants.TRADE_NO. Only when that reply carries code 100 does it
 * broadcast and post events 5000 and 8000. Cancel (-2) and failure (-1) show a toast, close the
 * activity and post 999.
 */
package com.symevex.kexue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.R;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BaseResult;
import com.symevex.kexue.entity.BusEntity;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

//微信支付的回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The API object is built from Constants.APP_ID each time the activity is created, and
        // onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent calls in step with the intent just
		// handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			if(resp.errCode == 0){//支付成功
				KXApplication.tShow("支付成功！");
				KXHttpUtils.httpPAYSUCCESS(new XBaseProgressCallbackImpl<BaseResult>() {
					@Override
					public void onSuccess(BaseResult resul) {
						super.onSuccess(resul);
						// The activity closes before the reply is checked, so the broadcast and
						// events below are sent from an already finishing activity.
						finish();
						if(resul != null && resul.getResult().getCode() == 100){
							sendBroadcast(new Intent("com.symevex.chozhi"));
							EventBus.getDefault().post(new BusEntity(5000));
							EventBus.getDefault().post(new BusEntity(8000));
						}
					}
				}, Constants.TRADE_NO);
				// Posted at once, before the server reply arrives, so listeners learn of the
				// success before any code-100 events.
				EventBus.getDefault().post(new BusEntity(999));
			}else if (resp.errCode == -2) {//取消支付
				KXApplication.tShow("支付取消！");
				finish();
				EventBus.getDefault().post(new BusEntity(999));
			}else if (resp.errCode == -1) {//支付失败
				KXApplication.tShow("支付失败！");
				finish();
				// Other error codes match no branch: no toast, no finish and no event.
				EventBus.getDefault().post(new BusEntity(999));
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	
}
