package com.melritec.common.utils;

/** Build identity values the app reports and matches server rules against. */
public class DebugFlags {

    /** The app's bundle (package) id. */
    public static String bundleId = "global.longbridge.android";

    /** The app's ids at the Alipay and WeChat open platforms; "" when this build has none. */
    public static String alipayAppId = "";
    public static String wechatAppId = "";
}
