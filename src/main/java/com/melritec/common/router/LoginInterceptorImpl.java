/*
 * Router interceptor that gates activity routes on login and account state from AccountService. A
 * logged-in user with no account is sent to the welcome screen when heading for the
 * account-opening status page or an account-opening web page. A logged-in user with an account can
 * be stopped on that status page by LongPortService or by a tip shown while opening is in
 * progress. A logged-out user reaches only whitelisted paths or the phone-setting page flagged
 * with IGNORE_LOGIN_KEY; any other route restarts at the welcome screen in a cleared task. The
 * verification-code route opens only after a code has been sent.
 */
package com.melritec.common.router;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.router.service.LongPortService;
import com.melritec.core.concurrent.ThreadUtils;

import java.util.HashSet;
import java.util.Set;

import appcontext.AppContextHolder;

/**
 * 登录态拦截
 */
@Interceptor(name = "login", priority = 6)
public class LoginInterceptorImpl implements IInterceptor {

    /**
     * Extra key that, when true on /mine/account/set_phone, lets that route open without login.
     */
    public static final String IGNORE_LOGIN_KEY = "router_ignore_login";
    /**
     * Exact paths that stay reachable while logged out.
     */
    static Set<String> whitelist;

    static {
        whitelist = new HashSet<>();
        whitelist.add("/account/verificationCode");
        whitelist.add("/account/phoneLogin");
        whitelist.add("/account/welcome");
        whitelist.add("/common/webview");
        whitelist.add("/account/apkUpgrade");
        whitelist.add("/account/checkPassword");
        whitelist.add("/mine/bind_phone");
        whitelist.add("/app/change_host");
        whitelist.add("/account/phoneSelectCountry");
        whitelist.add("/account/biometricLogin");
        whitelist.add("/account/splashGuide");
    }

    /**
     * Continues at once when otpCodeSent is true or smsType is one of the two TOTP types.
     * Otherwise it asks AccountService to send a code and continues only when that call's
     * completion callback runs. A missing countryCode reads as 0.
     */
    private void handleVerificationCode(Postcard postcard, InterceptorCallback callback) {
        BaseBundle extras = postcard.getExtras();
        String mobile = extras.getString("mobile");
        String challenge = extras.getString("challenge");
        String smsType = extras.getString("smsType");
        String email = extras.getString("email");
        int countryCode = extras.getInt("countryCode");
        boolean otpCodeSent = extras.getBoolean("otpCodeSent", false);
        boolean isHalfLogin = extras.getBoolean("isHalfLogin", false);
        if (otpCodeSent
                || "trade_auth_2fa_totp".equals(smsType)
                || "trade_auth_2fa_app_totp".equals(smsType)) {
            callback.onContinue(postcard);
        } else {
            com.melritec.common.router.service.AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
            accountService.sendVerificationCode(mobile, countryCode, email, smsType, challenge, isHalfLogin, () -> callback.onContinue(postcard));
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        RouteTable routeTable = RouteTable.instance;
        com.melritec.common.router.service.AccountService accountService = routeTable.getAccountService().navigate().get();
        /**
         * 1 只做activity的跳转拦截
         */
        if (null != accountService && postcard.getType().equals(RouteType.ACTIVITY)) {
            if (accountService.isLoggedIn()) {
                //已登录
                if (accountService.isAccountEmpty()) {
                    /**
                     * 账户为空时跳转welcome页面
                     */
                    boolean toWelcome = "/open_account/status".equals(path);
                    // For example, a webview route whose url equals OPEN_ACCOUNT_RISK_URL sends an
                    // account-less user to welcome; other urls, or a missing url, continue.
                    if (!toWelcome && "/common/webview".equals(path)) {
                        String url = postcard.getExtras().getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            String[] urls = {CommonConst.AccountRoutes.getOpenAccountUrl(),
                                    CommonConst.AccountRoutes.getOpenAccountFormUrl(),
                                    CommonConst.AccountRoutes.OPEN_ACCOUNT_GUIDE_URL,
                                    CommonConst.AccountRoutes.getOpenAccountEntryUrl(),
                                    CommonConst.AccountRoutes.OPEN_ACCOUNT_RISK_URL,
                                    CommonConst.AccountRoutes.OPEN_ACCOUNT_AGREEMENT_URL,
                                    CommonConst.AccountRoutes.OPEN_ACCOUNT_RESULT_URL};
                            for (String item : urls) {
                                // Empty configured URLs are skipped so they never match.
                                if (!TextUtils.isEmpty(item) && item.equals(url)) {
                                    toWelcome = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (toWelcome) {
                        // Welcome opens on the UI thread, and the original route is interrupted
                        // with a null cause.
                        ThreadUtils.runOnUiThread(() -> RouteTable.instance.showWelcomeFromLaunch(false).navigate());
                        callback.onInterrupt(null);
                        return;
                    }
                } else {
                    if ("/open_account/status".equals(path)) {
                        LongPortService longPortService = routeTable.getLongPortService().navigate().get();
                        // Interrupts only when the account is not opened and interceptOpenAccount
                        // reports that it handled the request.
                        if (!longPortService.isAccountOpened() && longPortService.interceptOpenAccount(AppContextHolder.getContext(), null)) {
                            callback.onInterrupt(null);
                            return;
                        }
                        // This check is reached only if the LongPortService check did not
                        // interrupt first.
                        if (accountService.isAccountOpening()) {
                            routeTable.getMarketTradeService().navigate().get().showTradeSuspendTip(false);
                            callback.onInterrupt(null);
                            return;
                        }
                    }
                }
                // Logged-in users also go through the verification-code gate, after the account
                // checks above.
                if ("/account/verificationCode".equals(path)) {
                    handleVerificationCode(postcard, callback);
                    return;
                }
                callback.onContinue(postcard);
            } else {
                //未登录
                if (whitelist.contains(path)) {
                    if ("/account/verificationCode".equals(path)) {
                        handleVerificationCode(postcard, callback);
                        return;
                    }
                    callback.onContinue(postcard);
                    return;
                }
                // getBoolean returns false when the key is absent, so the flag must be set
                // explicitly.
                if ("/mine/account/set_phone".equals(path) && postcard.getExtras().getBoolean(IGNORE_LOGIN_KEY)) {
                    callback.onContinue(postcard);
                    return;
                }
                // greenChannel lets this navigation skip the interceptors, and the two flags make
                // welcome the root of a new, cleared task.
                ThreadUtils.runOnUiThread(() ->
                        ARouter.getInstance().build("/account/welcome")
                                .greenChannel()
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation());
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
