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

/**
 * Signs a member in on the backend stand-in (SMS code login) and keeps the session, for tests of
 * pages that the login interceptor only opens for a logged-in member.
 */
public final class TestMember {
    public static final String MOBILE = "13800000099";

    private TestMember() {
    }

    /** Has the app use the GeeTest captcha (its stand-in passes at once): the app UI config names it. */
    public static void useGeeTestCaptcha() throws InterruptedException {
        com.alibaba.fastjson.JSONObject appUi = backend.Config.files.get("AppUI");
        backend.Config.files.put("AppUI", Backend.obj("version", "2", "config", Backend.obj("captcha_service_V2", "geetest_4")));
        forgetConfigChecks();
        com.melritec.common.manager.TenantConfigManager.getInstance().refresh();
        // until this fetch is done too (the app may still hold an earlier test's captcha config): done later, it would take the file put back below
        for (int i = 0; i < 150 && (configChecks().keySet().stream().noneMatch(k -> String.valueOf(k).startsWith("appui_")) || !com.melritec.common.global.entity.CaptchaBody.PROVIDER_GEE4.equals(
                com.melritec.common.global.entity.CaptchaBody.getCaptchaProvider())); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        backend.Config.files.put("AppUI", appUi);
    }

    /**
     * The app's next config refresh fetches the app UI config again (its half-hour check of an earlier fetch would skip
     * it). The clock is not moved past the check instead: each test's clock starts again, so the app would skip every
     * later test's fetch.
     */
    public static void forgetConfigChecks() {
        configChecks().clear();
    }

    /** The app's config check times by config (the app UI config's, "appui_" and the app id, set once a fetch of it is done). */
    private static java.util.Map<?, ?> configChecks() {
        return timeStamps(com.melritec.common.manager.TenantConfigManager.getInstance(), "lastCheckTimes");
    }

    /** A map of time stamps an app singleton keeps in a private field (it outlives a test; the clock doesn't). */
    private static java.util.Map<?, ?> timeStamps(Object owner, String field) {
        try {
            java.lang.reflect.Field stamps = owner.getClass().getDeclaredField(field);
            stamps.setAccessible(true);
            return (java.util.Map<?, ?>) stamps.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The trade service drops a password try within a second of the last one; the time stamps it keeps are forgotten,
     * as each test's clock starts again (a try in a later test would seem to come before the earlier one).
     */
    public static void forgetPasswordTries() {
        timeStamps(RouteTable.instance.getMarketTradeService().navigate().get(), "lastVerifyTimes").clear();
    }

    /** The app config is fetched at most once in 30 minutes per process: the next fetch goes out as in a new process. */
    public static void forgetAppConfigFetch() {
        timeStamps(com.melritec.common.manager.AppConfigManager.getInstance(), "lastRequestTimes").clear();
    }

    public static Login signIn() {
        return signIn(MOBILE);
    }

    /**
     * Signs the member with this mobile number in (registered on first use); the app keeps the login (token and member id)
     * as a login keeps it, as for a member who signed in before: a sign-in while the app runs is the login page's end
     * (AccountHelper.saveLogin), which the tests of one give themselves.
     */
    public static Login signIn(String mobile) {
        Backend.start();
        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        Login login = AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile),
                new HashMap<>(), null, "", "").execute2().getBody();
        com.melritec.account.AccountHelper.getInstance().saveLoginInfo(login);
        com.melritec.account.AccountHelper.getInstance().saveMemberInfo(login.getMemberInfo());
        return login;
    }

    /**
     * Loads the signed-in member's capital accounts into the account service, as a login does, and
     * waits for them. The service outlives a test (an ARouter provider) with the previous member's
     * accounts and throttles reloads; a waiting caller always gets a request.
     */
    public static void loadAccounts() throws InterruptedException {
        java.util.List<Object> loaded = new java.util.ArrayList<>();
        ((com.melritec.common.router.service.AccountService) RouteTable.instance.getAccountService().navigate().get())
                .refreshAccount(loaded::add);
        AppDriver.await(() -> !loaded.isEmpty());
    }

    /** Gives the signed-in member the trade password 123456 and unlocks trading with it (a trade token). */
    public static void unlockTrade() {
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        TradeService trade = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        trade.saveToken(AppApi.api.authTrade(ActivityKeyUtils.encrypt("123456"), "trade", "test").execute2().getBody(), null);
    }
}
