package com.melritec.common.quoteCenter;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/** China Connect: A shares (SH/SZ) are traded from Hong Kong through a northbound account. */
public final class CnConnectUtils {

    private CnConnectUtils() {
    }

    /** An A share can be traded when the current account is northbound; other stocks are not limited here. */
    public static boolean canTrade(String counterId) {
        if (!QuoteCenterUtils.isCnMarket(counterId)) {
            return true;
        }
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        return accountService != null && accountService.isNorthbound();
    }
}
