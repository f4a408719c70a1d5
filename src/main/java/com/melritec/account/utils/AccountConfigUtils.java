package com.melritec.account.utils;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/**
 * Account settings other modules read without holding the account service.
 */
public class AccountConfigUtils {

    /** Whether the user has agreed to the privacy policy (false while the account service is absent). */
    public static boolean isPrivacyAgreed() {
        AccountService service = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        return service != null && service.isPrivacyAgreed();
    }
}
