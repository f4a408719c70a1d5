package com.melritec.account.config;

import android.text.TextUtils;

import db.SessionStore;

/**
 * What the last login on this device used (the account number, the phone or email and its region
 * code), kept app-wide so the login screens can offer it again, and the account config this
 * device was given (code, id, name, token channel).
 */
public class AccountConfig {

    private static final String KEY_LOGIN_ACCOUNT = "last_login_account";
    private static final String KEY_LOGIN_CHANNEL = "last_login_channel";
    private static final String KEY_LOGIN_TYPE = "last_login_type";
    private static final String KEY_CONFIG_CODE = "account_config_code";
    private static final String KEY_CONFIG_ID = "account_config_id";
    private static final String KEY_CONFIG_NAME = "account_config_name";
    private static final String KEY_TOKEN_CHANNEL = "account_token_channel";

    public static final int LOGIN_TYPE_NONE = 0;
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_EMAIL = 2;
    public static final int LOGIN_TYPE_ACCOUNT = 3;

    private AccountConfig() {
    }

    private static String get(String key) {
        return SessionStore.store.getString(key);
    }

    /** A securities-account login. */
    public static void saveLoginAccount(String account) {
        SessionStore.store.put(KEY_LOGIN_ACCOUNT, account == null ? "" : account);
        SessionStore.store.put(KEY_LOGIN_CHANNEL, "");
    }

    /** A phone or email login: the phone number or address used. */
    public static void setLoginChannel(String account) {
        SessionStore.store.put(KEY_LOGIN_CHANNEL, account == null ? "" : account);
    }

    /** The region code of a phone login. */
    public static void setLoginType(String type) {
        SessionStore.store.put(KEY_LOGIN_TYPE, type == null ? "" : type);
    }

    public static int getLoginType() {
        String channel = get(KEY_LOGIN_CHANNEL);
        if (!TextUtils.isEmpty(channel)) {
            return channel.contains("@") ? LOGIN_TYPE_EMAIL : LOGIN_TYPE_PHONE;
        }
        return TextUtils.isEmpty(get(KEY_LOGIN_ACCOUNT)) ? LOGIN_TYPE_NONE : LOGIN_TYPE_ACCOUNT;
    }

    public static String getLastLoginAccount() {
        return get(KEY_LOGIN_ACCOUNT);
    }

    public static String getLastLoginAccountName() {
        return getLoginType() == LOGIN_TYPE_ACCOUNT ? getLastLoginAccount() : get(KEY_LOGIN_CHANNEL);
    }

    public static String getLastLoginPhone() {
        return getLoginType() == LOGIN_TYPE_PHONE ? get(KEY_LOGIN_CHANNEL) : "";
    }

    public static String getLastLoginEmail() {
        return getLoginType() == LOGIN_TYPE_EMAIL ? get(KEY_LOGIN_CHANNEL) : "";
    }

    public static String getLastLoginCountryCode() {
        return getLoginType() == LOGIN_TYPE_PHONE ? get(KEY_LOGIN_TYPE) : "";
    }

    public static boolean isConfigEnabled() {
        return !TextUtils.isEmpty(getConfigCode());
    }

    public static String getConfigCode() {
        return get(KEY_CONFIG_CODE);
    }

    public static String getConfigId() {
        return get(KEY_CONFIG_ID);
    }

    public static String getConfigName() {
        return get(KEY_CONFIG_NAME);
    }

    public static String getTokenChannel() {
        return get(KEY_TOKEN_CHANNEL);
    }
}
