/*
 * Shared WeChat payment settings read by the activities in this package.
 */
package com.symevex.kexue.wxapi;

public class Constants {

	public static final String APP_ID   = "YOUR_WX_APP_ID";
	public static final String API_KEY  = "YOUR_WX_API_KEY";
	public static final String MCH_ID  = "YOUR_WX_MCH_ID";
	
	public static final String API_PLAY_NAMW	= "可学支付";
	
	/**
	 * Mutable and shared: WXPayEntryActivity sends whatever value is here when a payment succeeds,
	 * so it must be set before the result arrives.
	 */
	public static String TRADE_NO	= "";
	
}
