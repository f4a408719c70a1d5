/*
 * An ARouter provider of the trade side: it holds the trade token and trade refresh token per
 * account channel, starts the verifications around them (trade password, biometrics, TOTP,
 * two-factor) and builds the trade bridge object for web pages. Results of those flows come back
 * through TradeCallback or TradeResultCallback, and watchers added with addTokenAvailableListener
 * hear when the token becomes available or invalid until removeTokenAvailableListener takes them
 * off.
 */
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

    void stopTokenRefresh();

    /** The price step (tick) of the counter at this price. */
    double getMinPriceStep(String price, String counterId);

    boolean isPopInput();

    void showCapitalAccountSelectDialog(FragmentManager fragmentManager, AccountShowOption item, BasicAccountItem mAccountItem, boolean hideTitle, boolean isSettingPage);

    void setPopInput(boolean popInput);

    /** key: an account channel, or null for the current account. */
    String getTradeTokenFor(@Nullable String key);

    /** key: an account channel, or null for the current account. */
    String getTradeRefreshToken(@Nullable String key);

    /**
     * Unlike the getters and removers, the setters take no channel key.
     */
    void setTradeToken(String token);

    void setTradeRefreshToken(String refreshToken);

    /**
     * The key may be null here as in getTradeTokenFor; the token and its refresh token are removed
     * by separate calls.
     */
    void removeTradeToken(@Nullable String key);

    void removeTradeRefreshToken(@Nullable String key);

    void showTradeSuspendTip(boolean isFrozen);

    void verifyTrade(FragmentManager childFragmentManager, TradeCallback callback);

    boolean isTradeReady();

    void refreshToken(TradeCallback callback, boolean forceRefresh);

    void verifyTotp(boolean isTotp, String code, TradeResultCallback callback);

    void showBiometricVerify(FragmentManager fragmentManager, TradeCallback callback);

    void refreshTokenOrReverify(FragmentManager fragmentManager, TradeCallback callback, boolean fromTradeIndex);

    void addTokenAvailableListener(TradeTokenInvalidWatcher watcher);

    void verifyTradePassword(boolean isCheck, View anchorView, FragmentManager fragmentManager, String password, TradeCallback callback, String source);

    void showPasswordInput(FragmentManager fragmentManager, TradeCallback tradeCallback);

    void showVerifyDialog(FragmentManager fragmentManager, TradeCallback callback);

    void removeTokenAvailableListener(TradeTokenInvalidWatcher watcher);

    /** Whether a valid trade token is held (the trade password was entered). */
    boolean hasToken();

    /** Checks the trade token (asking for the trade password when it is not valid). */
    void checkTradeToken(FragmentManager fragmentManager, TradeCallback callback, boolean fromTradeIndex);

    void startVerify(FragmentManager fragmentManager, TradeCallback callback, boolean fromTradeIndex);

    /** What an order's profit and loss is reckoned by (the member's cost type), for the order result panel. */
    void queryProfitLoss(com.melritec.wealth.util.BlurNumberUtils helper, ProfitLossCallback callback);

    /**
     * A single-method interface, so a lambda can stand in for it.
     */
    interface ProfitLossCallback {
        void done(com.melritec.mdtrade.dialogs.QueryOrderDetailResultBean resultBean);
    }

    BaseJsApi createTradeJsApi(LBWebView mWebView, Activity mActivity);

    /**
     * Answers with a boolean, unlike refreshToken, which reports through a TradeCallback.
     */
    boolean refreshTokenSync();

    void verifyTwoFactor(String token, String code, String twoFA, TradeResultCallback callback);

    void saveToken(ReTradeToken tradeTokenModel, TradeToken info);

    void notifyTokenAvailable(boolean isVerified);

    void cancelPendingVerify();

    double getDepthVolume(Context context, double lastDone);

    void clearPendingCallback();

    /**
     * StockSelectListener has four abstract methods, so it needs a full implementation rather than
     * a lambda.
     */
    interface StockSelectListener {

        void dismissProgress();

        void onCloseDealActivity();

        void onSelectStock(String marketSymbol, String localSymbol, String symbolName);

        void showProgress();
    }

    /**
     * Only onTradeTokenAvailable is abstract, so a lambda can implement the watcher, and it then
     * ignores invalidation.
     */
    interface TradeTokenInvalidWatcher {
        void onTradeTokenAvailable(boolean isAvailable);

        /** The trade token became invalid (the trade password is asked again on the next trade). */
        default void onTradeTokenInvalid() {
        }
    }

    /**
     * A separate type from AccountService.BooleanCallback despite the same name and shape; the
     * public modifier changes nothing, as interface members are public already.
     */
    public interface BooleanCallback {
        void onResult(boolean accReady);
    }

    /**
     * Both methods are abstract and take no arguments, so success and failure carry no detail.
     */
    interface TradeResultCallback {

        void onFail();

        void onSuccess();
    }

    /**
     * Every method has a default, so the interface has no abstract method and cannot be a lambda;
     * an anonymous class overrides only the events it needs, and isAutoPop answers false unless
     * overridden.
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
     * Its overrides have empty bodies just like the defaults, so an instance reacts to no event
     * and isAutoPop stays false; it is usable wherever a callback is required but nothing should
     * happen.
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
