package com.melritec.common.router.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.TradeToken;
import com.melritec.common.global.entity.re.ReTradeToken;
import com.melritec.common.uiLib.dialog.AccountShowOption;
import com.melritec.common.uiLib.dialog.BasicAccountItem;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.BaseJsApi;

public interface TradeService extends IProvider {

    void releaseTrade();

    void setTradeAccount(@Nullable String tradeToken);

    double calcAvailableAmount(String symbol, String currency);

    /** The price step (tick) of the counter at this price. */
    double getMinPriceStep(String price, String counterId);

    boolean isTradeSupported();

    void showAccountDialog(FragmentManager fragmentManager, AccountShowOption item, BasicAccountItem mAccountItem, boolean hideTitle, boolean isSettingPage);

    void setTradeEnabled(boolean tradeEnabled);

    /**
     * key may be null here, as it may be for getSecretKey and setTradeKey.
     */
    String getTradeTokenFor(@Nullable String key);

    void setTradeKey(@Nullable String key);

    /** key: an account channel, or null for the current account. */
    String getTradeRefreshToken(@Nullable String key);

    void setTradeToken(String token);

    void setTradeRefreshToken(String refreshToken);

    void removeTradeToken(@Nullable String key);

    void removeTradeRefreshToken(@Nullable String key);

    void setTradeLoggedIn(boolean loggedIn);

    void checkTradePwd(FragmentManager fragmentManager, TradeCallback callback, boolean showAlert);

    void setTradeVisible(boolean tradeVisible);

    void showTradeCheck(FragmentManager childFragmentManager, TradeCallback callback);

    boolean isTradeReady();

    void requestTradeAccess(TradeCallback callback, boolean showLoading);

    void verifyTradeCode(boolean isAuthEmail, String extra, TradeResultCallback callback);

    void setSecretKey(String key);

    void showTradeSetting(FragmentManager fragmentManager, TradeCallback callback);

    String getSecretKey(@Nullable String key);

    void checkTradeAvailable(FragmentManager fragmentManager, TradeCallback callback, boolean showAlert);

    void clearTradePassword(String key);

    /**
     * Pair with removeTokenAvailableListener, passing the same watcher instance.
     */
    void addTokenAvailableListener(TradeTokenInvalidWatcher watcher);

    void showInputDialog(boolean trdSetting, View rootView, FragmentManager fragmentManager, String title, TradeCallback callback, String clearPwd);

    void showTradeLogin(FragmentManager fragmentManager, TradeCallback tradeCallback);

    void showVerifyDialog(FragmentManager fragmentManager, TradeCallback callback);

    void removeTokenAvailableListener(TradeTokenInvalidWatcher watcher);

    /** Whether a valid trade token is held (the trade password was entered). */
    boolean hasToken();

    /** Shows the open-account screen (or its progress when opening is under way). */
    void showOpenAccount(boolean fromTrade);

    /** Checks the trade token (asking for the trade password when it is not valid). */
    void checkTradeToken(FragmentManager fragmentManager, TradeCallback callback, boolean fromTradeIndex);

    boolean isTradeLocked();

    /** Gets a new trade token with the refresh token (force: even when the current one is still valid). */
    void refreshTradeToken(TradeCallback callback, boolean force);

    void showPasswordDialog(FragmentManager fragmentManager, TradeCallback callback, boolean hideTitle);

    BaseJsApi createTradeJsApi(LBWebView mWebView, Activity mActivity);

    boolean isTradeAvailable();

    void verifyTradeRequest(String accountMode, String verifyType, String verifyCode, TradeResultCallback callback);

    void updateTradeToken(ReTradeToken tradeTokenModel, TradeToken info);

    void setTradeLocked(boolean tradeLocked);

    void resetTradeState();

    double convertTradeAmount(Context context, double onceAmount);

    void clearTradeCache();

    /** Loads the trade account again (force: even when loaded recently); cb, when given, hears whether it is ready. */
    void refreshAccount(BooleanCallback cb, boolean force);

    /** The app went to the background: the trade token refresh stops until it comes back. */
    void onAppBackground();

    interface StockSelectListener {

        void dismissProgress();

        void onCloseDealActivity();

        void onSelectStock(String marketSymbol, String localSymbol, String symbolName);

        void showProgress();
    }

    /**
     * It has a single method, so a lambda can be passed.
     */
    interface TradeTokenInvalidWatcher {
        void onTradeTokenAvailable(boolean isAvailable);

        /** The trade token became invalid (the trade password is asked again on the next trade). */
        default void onTradeTokenInvalid() {
        }
    }

    public interface BooleanCallback {
        void onResult(boolean accReady);
    }

    interface TradeResultCallback {

        void onFail();

        void onSuccess();
    }

    /**
     * Every method has a default, so callers override only the steps they need. isAutoPop is false
     * unless overridden.
     */
    interface TradeCallback {

        default void onChecked(boolean isSuccess) {
        }

        default void onDone() {
        }

        default boolean isAutoPop() {
            return false;
        }

        default void onCancel() {
        }

        default void onFail(String msg) {
        }

        default void onInputFinish() {
        }

        default void onPwdSetting() {
        }

        default void onStartCheck() {
        }

        default void onStartGetPwd() {
        }

        default void onSuccess() {
        }

        default void onVerify2FAStart() {
        }
    }

    /**
     * Overrides seven callbacks with empty bodies, matching the defaults. onChecked, onDone,
     * onVerify2FAStart and isAutoPop keep the interface defaults, so isAutoPop stays false. Use it
     * where a callback must be passed but no reaction is wanted.
     */
    class EmptyTradeCallback implements TradeCallback {

        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(String msg) {
        }

        @Override
        public void onInputFinish() {
        }

        @Override
        public void onPwdSetting() {
        }

        @Override
        public void onStartCheck() {
        }

        @Override
        public void onStartGetPwd() {
        }

        @Override
        public void onSuccess() {
        }

    }
}
