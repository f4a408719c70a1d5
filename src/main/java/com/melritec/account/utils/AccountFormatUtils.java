package com.melritec.account.utils;

import android.text.TextUtils;

/** How an account is shown when it should not be read in full. */
public final class AccountFormatUtils {

    private AccountFormatUtils() {
    }

    /** 138****0001 for a number, a***@x.com for an email; short values as they are. */
    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.charAt(0) + "***" + account.substring(at);
        }
        return account.length() < 7 ? account : account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }
}
