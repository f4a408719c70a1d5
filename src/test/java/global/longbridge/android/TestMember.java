package global.longbridge.android;

import com.melritec.account.mvp.model.entity.Login;

import java.util.HashMap;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.core.uitls.ActivityKeyUtils;

import account.api.AccountApi;
import app.api.AppApi;
import backend.Accounts;
import backend.Backend;
import db.SessionStore;

/**
 * Signs a member in on the backend stand-in (SMS code login) and keeps the session, for tests of
 * pages that the login interceptor only opens for a logged-in member.
 */
public final class TestMember {
    public static final String MOBILE = "13800000099";

    private TestMember() {
    }

    public static Login signIn() {
        return signIn(MOBILE);
    }

    /** Signs the member with this mobile number in (registered on first use). */
    public static Login signIn(String mobile) {
        Backend.start();
        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        Login login = AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile),
                new HashMap<>(), null, "", "").execute2().getBody();
        SessionStore.setToken(login.getToken());
        SessionStore.setRefreshToken(login.getRefresh_token());
        return login;
    }

    /** Gives the signed-in member the trade password 123456 and unlocks trading with it (a trade token). */
    public static void unlockTrade() {
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        TradeService trade = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        trade.saveToken(AppApi.api.authTrade(ActivityKeyUtils.encrypt("123456"), "trade", "test").execute2().getBody(), null);
    }
}
