package com.melritec.common.router.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.OrderExpiryDates;
import com.melritec.common.uiLib.ActionItem;
import com.melritec.common.uiLib.TabItem;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.ApiResponse2;
import com.melritec.core.uitls.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import appcontext.AppContextHolder;

import callback.ReqCallback;

/**
 * Most members have defaults, so an implementation overrides only what it supports. The defaults
 * report features as available and return empty or null results.
 */
public interface LongPortService extends IProvider {

    /** Whether this app is Melritec's own (not a vendor's build). */
    default boolean isMelritec() {
        return false;
    }

    /** Asks the member to review the app: its page in the app store. */
    default void requestAppReview() {
        Context context = appcontext.AppContextHolder.getContext();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app store on the device
        }
    }

    /** A vendor switch: the vendor's own value, else the app's resource (defaultValue when it has none). */
    default boolean getBoolConfig(int res, boolean defaultValue) {
        try {
            return appcontext.AppContextHolder.getContext().getResources().getBoolean(res);
        } catch (android.content.res.Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /** A vendor text or link: the vendor's own value, else the app's resource (defaultValue when it has none). */
    default String getStringConfig(int res, String defaultValue) {
        try {
            return appcontext.AppContextHolder.getContext().getString(res);
        } catch (android.content.res.Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    int STATUS_DISABLED = 0;
    int STATUS_ENABLED = 1;

    /**
     * The default returns null, so callers must check before executing the call.
     */
    @Nullable
    default ApiCall<OrderExpiryDates> getOrderExpiryDates(String counterId) {
        return null;
    }

    default void onResume() {}

    default boolean isNotified() {
        return true;
    }

    default boolean isQuoteAvailable() {
        return true;
    }

    default void onAppStart(Context context) {}

    default void bindLabel(String code, View view, TextView easyLabel) {
    }

    @Nullable
    default BaseJsApi createJsApi(LBWebView webView, Activity activity) {
        return null;
    }

    default void reset() {}

    /** Whether a member is logged in. */
    boolean hasLogin();

    /** Whether the member allows their use of the app to be tracked (analytics, advertiser id). */
    boolean isTrackEnabled();

    /** Whether the user's broker account is opened. */
    default boolean isAccountOpened() {
        return true;
    }

    /** Takes over an open-account step when the broker has its own flow; true when it did. */
    default boolean interceptOpenAccount(Context context, TradeService.TradeCallback callback) {
        return false;
    }

    default boolean isFeatureAvailable() {
        return true;
    }

    /**
     * The default ignores enableCheck and asks PermissionChecker through the application context.
     */
    default boolean hasPermission(int feature, boolean enableCheck) {
        return PermissionChecker.hasPermission(AppContextHolder.getContext(), feature);
    }

    /**
     * The default calls back at once on the caller's thread and ignores isGetData. callback must
     * not be null.
     */
    default void fetchFeature(boolean isGetData, DoneCallback callback) {
        callback.onDone();
    }

    /**
     * The default ignores message; the returned text comes from PermissionChecker.
     */
    default String getPermissionMessage(int feature, String message) {
        return PermissionChecker.getPermissionMessage(AppContextHolder.getContext(), feature);
    }

    default boolean canOpenAccount(String currency, AccountService accountService) {
        return true;
    }

    default int getLimit() {
        return 0;
    }

    /**
     * The default returns a new empty ArrayList on each call, so callers may modify it.
     */
    default List<String> getAccountGroups(AccountService accountService){
        return new ArrayList<>();
    }

    default boolean isOrderAllowed() {
        return true;
    }

    default void showVerifyDialog(Context context, View.OnClickListener listener, TradeService.TradeCallback callback) {
    }

    default boolean isCapitalItemAllowed(CapitalAccountItem mainAsset) {
        return true;
    }

    default void showConfirmDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
    }

    default ApiCall getPrivilegeCall() {
        return null;
    }

    default boolean isTradeAllowed() {
        return true;
    }

    default boolean isAdvisorUser() {
        return false;
    }

    default boolean isPremiumUser() {
        return false;
    }

    default boolean isWatchOnly() {
        return false;
    }

    default Fragment getTradeFragment() {
        return null;
    }

    default void observeSwitch(Context context, LifecycleOwner lifecycleOwner, boolean isShow) {
    }

    /**
     * Boxed Boolean, like getPendingFlag and getNullableFlag. It may be null, and unboxing it
     * unchecked throws NullPointerException.
     */
    default Boolean getCachedFlag() {
        return null;
    }

    default boolean checkTradeToken(Context context, TradeService.TradeCallback callback) {
        return false;
    }

    default boolean isInitialized() {
        return true;
    }

    default boolean isHkTradeEnabled() {
        return true;
    }

    default boolean isRealAccount() {
        return true;
    }

    default boolean isPushEnabled() {
        return true;
    }

    default void setTradeFlags(boolean tradeActive, boolean vipMode) {
    }

    default boolean isMarginAccount() {
        return false;
    }

    default boolean isOptionAccount() {
        return false;
    }

    default void showLoading(Context context, boolean isShow) {
    }

    default void observeResult(Context context, LifecycleOwner lifecycleOwner, ReqCallback<Boolean> callback) {
    }

    default void onResponse(Response response) {
    }

    default String getTradeAccountId() {
        return null;
    }

    /** The vendor app's id, which the app UI config names as its "app_id". */
    String getAppId();

    default boolean isCapitalItemVisible(CapitalAccountItem mainAsset) {
        return true;
    }

    default void handleApiResponse(ApiResponse2 apiResponse) {
    }

    default void initAccount(Context context, AccountService accountService) {
    }

    default boolean isAccountValid(CapitalAccountItem item) {
        return true;
    }

    default void initPushFeature() {
    }

    default void showGuide(Context context) {
    }

    default Boolean getPendingFlag() {
        return null;
    }

    default boolean isTokenRequired() {
        return false;
    }

    default List<TabItem> getTabItems() {
        return new ArrayList<>();
    }

    default void bindSymbolView(String tabKey, View view, TextView symbolText) {
    }

    default Boolean getNullableFlag() {
        return null;
    }

    default boolean checkCode(int errno, String errmsg) {
        return false;
    }

    default boolean isActive() {
        return true;
    }

    default void unInitPushFeature() {
    }

    default boolean isFundEnabled() {
        return true;
    }

    default void showTradeUnlockDialog(Context context, View.OnClickListener listener, TradeService.TradeCallback verifyListener) {
    }

    default boolean isCashAccount(CapitalAccountItem capitalAccountItem) {
        return false;
    }

    default void showRiskDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
    }

    default ApiCall fetchAccountStatus() {
        return null;
    }

    default boolean isIpoEnabled() {
        return true;
    }

    default boolean isCurrencyExchangeEnabled() {
        return true;
    }

    default boolean isWithdrawEnabled() {
        return true;
    }

    default boolean isDepositEnabled() {
        return true;
    }

    default Fragment createAccountFragment() {
        return null;
    }

    default void showPasswordKeyboard(Context context, LifecycleOwner listener, boolean isSoftwareKeyboard) {
    }

    default Boolean isMarginEnabled() {
        return null;
    }

    default void refreshAccounts() {
    }

    default boolean isOptionEnabled() {
        return true;
    }

    /**
     * Lets the member on to option pages (fromEntry: from an option entry, not a trade button):
     * next runs when the vendor has options enabled.
     */
    default void requestOptionVisible(boolean fromEntry, Runnable next) {
        if (isOptionEnabled()) {
            next.run();
        }
    }

    default boolean isShortSellEnabled() {
        return true;
    }

    default boolean isFractionalShareEnabled() {
        return true;
    }

    default void openCustomerService(Context context) {
    }

    /** Whether pages offer the customer-service chat. */
    default boolean isContactServiceEnabled() {
        return true;
    }

    default boolean isCryptoEnabled() {
        return true;
    }

    default boolean isPreMarketEnabled() {
        return true;
    }

    default void clearCache() {
    }

    default void refreshAssets(boolean refresh, boolean backFromCurrencyFundPage) {
    }

    default boolean isStatementEnabled() {
        return true;
    }

    default boolean isTransferEnabled() {
        return true;
    }

    default void openDeposit(Context context, boolean s) {
    }

    default void checkTradePermission(Context context, LifecycleOwner listener, ReqCallback<Boolean> callback) {
    }

    default void handleResponse(Response response) {
    }

    default String getVendorName() {
        return null;
    }

    default boolean isMarginAccount(CapitalAccountItem capitalAccountItem) {
        return false;
    }

    default void onLogin(Context context, AccountService accountService) {
    }

    default boolean isCryptoAccount(CapitalAccountItem capitalAccountItem) {
        return false;
    }

    default void onLogout() {
    }

    default boolean isTradePasswordSet() {
        return false;
    }

    default void openAccountPage(Context context) {
    }

    default Boolean isLongPortUser() {
        return null;
    }

    default boolean hasTradeAccount() {
        return false;
    }

    default List<ActionItem> getActionItems() {
        return new ArrayList<>();
    }

    default boolean isAccountAvailable(int type, boolean isFreeze) {
        return true;
    }

    default void requestAccountList(boolean s, DoneCallback simpleCallback) {
    }

    default String getCurrencyName(int type, String currencyUnitName) {
        return null;
    }

    default boolean isAccountTypeSupported(String accountType, AccountService accountService) {
        return true;
    }

    default Boolean isVirtualAccount() {
        return null;
    }

    default int getAccountCount() {
        return 0;
    }

    default boolean isTypeMatched(int type, String accountType) {
        return true;
    }

    default boolean isUsMarketEnabled() {
        return true;
    }

    default List<String> getAccountTypes(AccountService accountService) {
        return new ArrayList<>();
    }

    default void resetState() {
    }

    interface DoneCallback {

        void onDone();
    }

    // Account rules a vendor may set; the defaults are the app's own.

    /** Whether the app has capital accounts at all (the account list is fetched). */
    default boolean isAccountEnabled() {
        return true;
    }

    /** Whether the last account list is kept and restored at start. */
    default boolean isAccountCacheEnabled() {
        return true;
    }

    /** Whether the member's settings are kept on the server as well. */
    default boolean isSettingSyncEnabled() {
        return true;
    }

    default boolean canTrade(CapitalAccountItem account) {
        return account != null && account.isTrade();
    }

    default boolean canDeposit(CapitalAccountItem account) {
        return account != null && account.isDeposit();
    }

    default boolean isVerified(CapitalAccountItem account) {
        return account != null && account.isAccount_open();
    }

    default boolean isRestricted() {
        return false;
    }

    default boolean isOpenBrokerEnabled() {
        return false;
    }

    /** The vendor's rule for asking the login password again; null leaves it to the member's setting. */
    default Boolean getLoginPasswordRequired() {
        return null;
    }

    /** The vendor's own trade-unlock state; null leaves it to the app's. */
    default Boolean getTradeUnlocked() {
        return null;
    }

    /** Whether the vendor handled an expired token itself; the app handles it when not. */
    default boolean onTokenExpired(int errorCode, String message) {
        return false;
    }

    /** Turns the vendor's own share entry on or off; the app has none of its own here. */
    default void share(Context context, boolean share) {
    }
}
