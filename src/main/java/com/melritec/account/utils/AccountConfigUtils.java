package com.melritec.account.utils;

import com.melritec.account.config.AccountConfig;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/**
 * Checks around the account config this device was given.
 */
public class AccountConfigUtils {

    private AccountConfigUtils() {
    }

    public static boolean isEnabled() {
        return AccountConfig.isConfigEnabled();
    }

    /** Whether the member agreed to the privacy policy, as the account service keeps it. */
    public static boolean isPrivacyAgreed() {
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        return accountService != null && accountService.isPrivacyAgreed();
    }
}
