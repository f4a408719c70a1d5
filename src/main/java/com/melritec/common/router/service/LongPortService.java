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
    default ApiCall<OrderExpiryDates> getOrderExpiryDates(String count_id) {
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
    default BaseJsApi createJsApi(LBWebView mWebView, Activity mActivity) {
        return null;
    }

    default void reset() {}

    /** Whether a member is logged in. */
    boolean hasLogin();

    /** Whether the member allows their use of the app to be tracked (analytics, advertiser id). */
    boolean isTrackEnabled();

    /** Whether the user's broker account is opened. */
    boolean isAccountOpened();

    /** Takes over an open-account step when the broker has its own flow; true when it did. */
    boolean interceptOpenAccount(Context context, TradeService.TradeCallback callback);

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

    boolean isOrderAllowed();

    void showVerifyDialog(Context context, View.OnClickListener listener, TradeService.TradeCallback callback);

    boolean isCapitalItemAllowed(CapitalAccountItem mainAsset);

    void showConfirmDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener);

    ApiCall getPrivilegeCall();

    boolean isTradeAllowed();

    boolean isAdvisorUser();

    boolean isPremiumUser();

    boolean isWatchOnly();

    Fragment getTradeFragment();

    void observeSwitch(Context context, LifecycleOwner lifecycleOwner, boolean isShow);

    /**
     * Boxed Boolean, like getPendingFlag and getNullableFlag. It may be null, and unboxing it
     * unchecked throws NullPointerException.
     */
    Boolean getCachedFlag();

    boolean checkTradeToken(Context context, TradeService.TradeCallback callback);

    boolean isInitialized();

    boolean isHkTradeEnabled();

    boolean isRealAccount();

    boolean isPushEnabled();

    void setTradeFlags(boolean tradeActive, boolean vipMode);

    boolean isMarginAccount();

    boolean isOptionAccount();

    void showLoading(Context context, boolean isShow);

    void observeResult(Context context, LifecycleOwner lifecycleOwner, ReqCallback<Boolean> callback);

    void onResponse(Response response);

    String getTradeAccountId();

    /** The vendor app's id, which the app UI config names as its "app_id". */
    String getAppId();

    boolean isCapitalItemVisible(CapitalAccountItem mainAsset);

    void handleApiResponse(ApiResponse2 tApiResponse2);

    void initAccount(Context context, AccountService accountService);

    boolean isAccountValid(CapitalAccountItem item);

    void initPushFeature();

    void showGuide(Context context);

    Boolean getPendingFlag();

    boolean isTokenRequired();

    List<TabItem> getTabItems();

    void bindSymbolView(String s, View view, TextView symbolText);

    Boolean getNullableFlag();

    boolean checkCode(int errno, String errmsg);

    boolean isActive();

    void unInitPushFeature();

    interface DoneCallback {

        void onDone();
    }
}
