package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK, which no registry here serves: takes the platforms' keys. With no share or sign-in service, nothing uses them.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
