package com.melritec.common.global.entity.js;

/** lbBannerClick / lbNotifyBannerShow: where the banner stands. */
public class JsBannerBridge {
    public static final String FOLLOW = "follow";
    public String location;
}
