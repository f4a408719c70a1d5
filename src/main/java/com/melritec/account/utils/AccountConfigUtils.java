package com.melritec.account.utils;

import com.melritec.account.config.AccountConfig;

/**
 * Checks around the account config this device was given.
 */
public class AccountConfigUtils {

    private AccountConfigUtils() {
    }

    public static boolean isEnabled() {
        return AccountConfig.isConfigEnabled();
    }
}
