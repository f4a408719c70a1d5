package com.melritec.account.mvp.model.entity;

import com.melritec.common.global.entity.MemberInfo;

import java.util.List;

/**
 * Answer of every login request: the token pair, the member and its settings, and the flags that
 * decide what the app shows next (2FA, first-login binding, forced password reset, third-party
 * binding).
 */
public class Login {
    public String token;
    public String refresh_token;
    public long expired_at;
    public boolean first_login;
    public boolean app_first_login;
    public boolean need_tfa;
    public boolean mobile_registered;
    public boolean reset_password_force;
    public boolean first_login_bind;
    public boolean skipBind;
    /** A token pair: the answer of the login-token request. */
    public Login credentials;
    public List<ContactVerifyBean.TfaBean> tfa_list;
    public MemberInfo member_info;
    public SettingInfo setting_info;

    /**
     * Set by the app, not the server: the third-party platform and its pending bind code, and how
     * the login was made.
     */
    public int thirdPlatform;
    public String third_code;
    public boolean isPwdLogin;
    public boolean isThirdBindLogin;

    public MemberInfo getMemberInfo() {
        return member_info;
    }

    public SettingInfo getSettingInfo() {
        if (setting_info == null) {
            setting_info = new SettingInfo();
        }
        return setting_info;
    }

    public String getToken() {
        return token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public boolean isFirstLoginBind() {
        return first_login_bind && !skipBind;
    }

    /**
     * The member's settings sent with the login; lang is the server's language for the member.
     */
    public static class SettingInfo {
        public String lang;
    }
}
