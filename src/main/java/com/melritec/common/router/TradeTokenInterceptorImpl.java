/*
 * Router interceptor that requires the trade token before certain activity routes open, when the
 * current activity is an FBaseActivity. Paths in tokenPaths always need the token; paths in
 * accountPaths need it only when the user has a trade account. If a token is already held, or none
 * is needed, navigation continues. Otherwise TradeService runs its token check on the UI thread,
 * and success or cancel decides whether the route continues or is interrupted.
 */
package com.melritec.common.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.router.service.TradeService;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;

import java.util.Arrays;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * 全局拦截
 * 判断交易登陆密码
 */
@Interceptor(name = "trade", priority = 7)
public class TradeTokenInterceptorImpl implements IInterceptor {
    /**
     * 需要判断 三摩地 token的路由列表
     */
    private List<String> tokenPaths = Arrays.asList(
            "/fortune/withdraw/detail",
            "/condition/trade/order",
            "/trade/order",
            "/fortune/choose_bonus",
            "/fortune/corporate_action",
            "/fund/order_detail"
    );

    /**
     * 需要判断 是否有开户权限 的路由列表
     */
    private List<String> accountPaths = Arrays.asList(
            "/fortune/currency_exchange",
            "/fortune/currency_fund/record",
            "/fortune/record",
            "/fortune/currency_fund",
            "/fortune/account",
            "/trade/order_detail",
            "/trade/order_list",
            "/ipo/record/list",
            "/ipo/record/detail",
            "/ut/dividend/records",//基金 分红进度页面
            "/ut/dividend/all/records",//基金 全部分红进度页面
            "/fortune/wealth/child",
            "/fortune/statement",
            "/wealth/change/financial_amount_result"
    );

    @Override
    public void init(Context context) {
    }

    /**
     * 请求三摩地token
     */
    private void requestTradeToken(TradeService tradeService, FBaseActivity activity, InterceptorCallback interceptorCallback, Postcard postcard) {
        // Only onCancel and onSuccess reach the router callback; the other hooks do nothing here.
        tradeService.checkTradeToken(activity.getSupportFragmentManager(), new TradeService.TradeCallback() {
            @Override
            public void onStartGetPwd() {


            }

            @Override
            public void onStartCheck() {

            }

            @Override
            public void onPwdSetting() {

            }

            @Override
            public void onInputFinish() {

            }

            @Override
            public void onCancel() {
                if (null != interceptorCallback) {
                    interceptorCallback.onInterrupt(null);
                }
            }

            @Override
            public void onSuccess() {
                if (null != interceptorCallback) {
                    interceptorCallback.onContinue(postcard);
                }
            }

            @Override
            public void onFail(String msg) {
            }

        }, false);
    }

    /**
     * 是否需要三摩地token
     */
    private boolean needsTradeToken(String path) {
        // A null or empty path never requires the token.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return tokenPaths.contains(path);
    }

    /**
     * 是否需要开户检测
     */
    private boolean needsAccountCheck(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Paths outside the list return false without looking up the account service.
        if (!accountPaths.contains(path)) {
            return false;
        }
        com.melritec.common.router.service.AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // For example, "/fortune/record" yields true only when the user has a trade account.
        return accountService.hasTradeAccount();
    }

    /**
     * 判断三摩地token 逻辑
     */
    private void checkTradeToken(TradeService tradeService, Activity activity, InterceptorCallback interceptorCallback, Postcard postcard) {
        // The cast holds because process schedules this only after an instanceof FBaseActivity
        // check on the same activity.
        requestTradeToken(tradeService, (FBaseActivity) activity, interceptorCallback, postcard);
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        LogUtils.debug(postcard.getPath());
        // Captured now and reused later in the UI-thread lambda, even if the foreground activity
        // changes in between.
        Activity currentActivity = AppContextHolder.getCurrentActivity();
        if (currentActivity instanceof FBaseActivity && postcard.getType().equals(RouteType.ACTIVITY)) {
            /**
             * 1 匹配需要拦截的路由
             * 2 是否需要拦截账户
             * 3 判断 三摩地Token
             */
            boolean needsAccount = needsAccountCheck(postcard.getPath());
            boolean needsToken = needsTradeToken(postcard.getPath());
            if (needsAccount || needsToken) {
                RouteTable routerTable = RouteTable.instance;
                TradeService tradeService = routerTable.getMarketTradeService().navigate().get();
                com.melritec.common.router.service.AccountService accountService = routerTable.getAccountService().navigate().get();
                // The token check runs only when there is no token and either the path is in
                // tokenPaths or the user has a trade account. For example, "/trade/order" is
                // checked even without a trade account. A null tradeService lets navigation
                // continue.
                if (null != tradeService && !tradeService.hasToken() && (needsToken || accountService.hasTradeAccount())) {
                    ThreadUtils.runOnUiThread(() -> checkTradeToken(tradeService, currentActivity, callback, postcard));
                } else {
                    callback.onContinue(postcard);
                }
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
