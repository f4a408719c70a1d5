package com.melritec.account.utils;

import account.api.AccountApi;
import callback.RequestCallback2;

/**
 * The member's settings kept on the server (member settings): a value changed on this device is
 * sent there under its key, so the member's other devices get it. A switch goes as "YES" or "NO".
 * The local copy is written by the caller.
 */
public class AccountSettings {

    private AccountSettings() {
    }

    public static void save(String key, String value) {
        updateSetting(key, value, null);
    }

    public static void saveBoolean(String key, boolean value) {
        save(key, toValue(value));
    }

    public static void uploadSetting(String key, boolean value) {
        saveBoolean(key, value);
    }

    public static void uploadSettingWithCallback(String key, boolean value, RequestCallback2<Object> callback) {
        updateSetting(key, toValue(value), callback);
    }

    public static void updateSetting(String key, String value, RequestCallback2<Object> callback) {
        AccountApi.api.updateMemberSetting(key, value == null ? "" : value).enqueue(callback);
    }

    private static String toValue(boolean value) {
        return value ? "YES" : "NO";
    }
}
