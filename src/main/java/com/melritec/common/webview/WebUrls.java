package com.melritec.common.webview;

import com.melritec.common.env.EnvConfig;

/**
 * The web hosts of the network the app is on (mainland or global), set by IpCheckUtil when the
 * network is known; the environment's host until then. isCn names the network the host is for.
 */
public class WebUrls {

    private static String webUrl1 = EnvConfig.INSTANCE.getBaseUrl();
    private static String webUrl2 = EnvConfig.INSTANCE.getBaseUrl();
    private static String webUrl3 = EnvConfig.INSTANCE.getBaseUrl();
    private static String webUrl4 = EnvConfig.INSTANCE.getBaseUrl();
    private static String webUrl5 = EnvConfig.INSTANCE.getBaseUrl();
    private static String webUrl6 = EnvConfig.INSTANCE.getBaseUrl();

    /** The host of the app's own web pages (quote, share links). */
    public static String getWebHost() {
        return webUrl1;
    }

    public static void setWebUrl1(String url, boolean isCn) {
        webUrl1 = url;
    }

    public static void setWebUrl2(String url, boolean isCn) {
        webUrl2 = url;
    }

    public static void setWebUrl3(String url) {
        webUrl3 = url;
    }

    public static void setWebUrl4(String url) {
        webUrl4 = url;
    }

    public static void setWebUrl5(String url) {
        webUrl5 = url;
    }

    public static void setWebUrl6(String url) {
        webUrl6 = url;
    }
}
