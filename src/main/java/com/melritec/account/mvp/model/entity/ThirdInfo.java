package com.melritec.account.mvp.model.entity;

/**
 * A third-party account bound to the member (platform 1 WeChat, 3 Alipay, 6 Google, 7 Facebook,
 * 8 Twitter).
 */
public class ThirdInfo {
    public int platform;
    public String nickname;
}
