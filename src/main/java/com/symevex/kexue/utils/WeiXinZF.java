/*
 * Pays with WeChat in two steps: KXHttpUtils.httpORDER sends the order fields to the server, and
 * on a success code the returned order becomes a PayReq handed to the WeChat app. The order number
 * is stored in Constants.TRADE_NO before WeChat is called.
 */
package com.symevex.kexue.utils;

import android.app.Activity;
import android.widget.Toast;

import com.symevex.kexue.KXHttpUtils;
import com.symevex.kexue.entity.OrderResult;
import com.symevex.kexue.http.XBaseProgressCallbackImpl;
import com.symevex.kexue.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：向服务器下单，再把订单交给微信。微信的结果回到 WXPayEntryActivity。
 */
public class WeiXinZF {

    public void chongZhi(final Activity activity, String CELEID, String MODULEID, String CONTENTID, String type,
                         String count, String money) {
        KXHttpUtils.httpORDER(new XBaseProgressCallbackImpl<OrderResult>(activity) {
            @Override
            public void onSuccess(OrderResult resul) {
                super.onSuccess(resul);
                // Any code other than 100 shows the server's message and returns before data is
                // read.
                if (resul.getResult().getCode() != 100) {
                    Toast.makeText(activity, resul.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                OrderResult.DataBean.ListBean order = resul.getData().getList();
                // A shared static: each new order overwrites the previous number.
                Constants.TRADE_NO = order.getTRADENO();
                PayReq req = new PayReq();
                req.appId = Constants.APP_ID;
                req.partnerId = Constants.MCH_ID;
                req.prepayId = order.getPREPAYID();
                // A fixed value that WeChat's app-pay request expects in packageValue.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = order.getNONCESTR();
                req.timeStamp = order.getTIMESTAMP();
                req.sign = order.getSIGN();
                IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
                // The app id is registered before sendReq; sendReq only hands the request over,
                // and the payment outcome arrives later, not in this callback.
                api.registerApp(Constants.APP_ID);
                api.sendReq(req);
            }
        }, CELEID, MODULEID, CONTENTID, type, count, money);
    }
}
