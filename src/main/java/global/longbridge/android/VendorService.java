package global.longbridge.android;

import android.content.Context;

import account.api.AccountApi;
import com.melritec.common.router.RouteTable;
import com.melritec.core.network.ApiCall;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;

/**
 * This app's vendor provider, the class the vendor_service_provider resource names and
 * LongPortServiceImpl forwards to. The vendor keeps the service's defaults (every feature
 * offered); login and account state come from the account service.
 */
public class VendorService implements LongPortService {

    private String appId;

    @Override
    public void init(Context context) {
        appId = context.getString(R.string.lb_vendor_name).toLowerCase();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean hasLogin() {
        AccountService accountService = accountService();
        return accountService != null && accountService.isLoggedIn();
    }

    /** The vendor has no tracking opt-out. */
    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    @Override
    public boolean isAccountOpened() {
        AccountService accountService = accountService();
        return accountService != null && !accountService.isAccountNotOpened();
    }

    /** The member's capital accounts (the account service's status refresh). */
    @Override
    public ApiCall fetchAccountStatus() {
        return AccountApi.api.getAccountList();
    }

    private static AccountService accountService() {
        return RouteTable.instance.getAccountService().navigate().get();
    }
}
