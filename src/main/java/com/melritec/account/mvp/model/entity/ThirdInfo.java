package com.melritec.account.mvp.model.entity;

/**
 * A third-party account bound to the member (platform 1 Alipay, 3 WeChat, 6 Twitter, 7 Facebook,
 * 8 Google).
 */
public class ThirdInfo {
    public int platform;
    public String nickname;
}
