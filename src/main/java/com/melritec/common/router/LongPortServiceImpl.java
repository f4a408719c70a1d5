/*
 * LongPortService registered with the router that forwards every call to a delegate chosen at
 * runtime. init reads a class name from the vendor_service_provider string resource, creates that
 * class by reflection once, and then initializes the delegate with the given context. Every other
 * method passes its arguments and return value through unchanged, so behavior depends entirely on
 * the delegate. Any call other than init made before the delegate is set throws
 * NullPointerException.
 */
package com.melritec.common.router;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.R;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.OrderExpiryDates;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.uiLib.ActionItem;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.ApiResponse2;

import java.util.List;

import okhttp3.Response;
import callback.ReqCallback;

@Route(group = "longPort", path = "/longPort/service")
public class LongPortServiceImpl implements LongPortService {
    /**
     * Set only by init; it holds the instance created by reflection for the rest of this object's
     * life.
     */
    private LongPortService delegate;

    @Override
    public boolean hasLogin() {
        return delegate.hasLogin();
    }

    @Override
    public boolean isTrackEnabled() {
        return delegate.isTrackEnabled();
    }

    @Override
    public boolean isFundEnabled() {
        return delegate.isFundEnabled();
    }

    @Override
    public void showTradeUnlockDialog(Context context, View.OnClickListener listener, TradeService.TradeCallback verifyListener) {
        delegate.showTradeUnlockDialog(context, listener, verifyListener);
    }

    @Override
    public boolean isCashAccount(CapitalAccountItem capitalAccountItem) {
        return delegate.isCashAccount(capitalAccountItem);
    }

    @Override
    public void showRiskDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        delegate.showRiskDialog(context, onClickListener, onClickListener2);
    }

    @Override
    public ApiCall fetchAccountStatus() {
        return delegate.fetchAccountStatus();
    }

    @Override
    public boolean isIpoEnabled() {
        return delegate.isIpoEnabled();
    }

    @Override
    public boolean isCurrencyExchangeEnabled() {
        return delegate.isCurrencyExchangeEnabled();
    }

    @Override
    public boolean isWithdrawEnabled() {
        return delegate.isWithdrawEnabled();
    }

    @Override
    public boolean isDepositEnabled() {
        return delegate.isDepositEnabled();
    }

    @Override
    public Fragment createAccountFragment() {
        return delegate.createAccountFragment();
    }

    @Override
    public void showPasswordKeyboard(Context context, LifecycleOwner listener, boolean isSoftwareKeyboard) {
        delegate.showPasswordKeyboard(context, listener, isSoftwareKeyboard);
    }

    @Nullable
    @Override
    public ApiCall<OrderExpiryDates> getOrderExpiryDates(String counterId) {
        return delegate.getOrderExpiryDates(counterId);
    }

    @Override
    public Boolean isMarginEnabled() {
        // Returns a boxed Boolean, so a null from the delegate reaches the caller as is.
        return delegate.isMarginEnabled();
    }

    @Override
    public boolean interceptOpenAccount(Context context, TradeService.TradeCallback callback) {
        // LoginInterceptorImpl calls this with a null callback and interrupts navigation when it
        // returns true.
        return delegate.interceptOpenAccount(context, callback);
    }

    @Override
    public void refreshAccounts() {
        delegate.refreshAccounts();
    }

    @Override
    public boolean isOptionEnabled() {
        return delegate.isOptionEnabled();
    }

    @Override
    public boolean isShortSellEnabled() {
        return delegate.isShortSellEnabled();
    }

    @Override
    public boolean isFractionalShareEnabled() {
        return delegate.isFractionalShareEnabled();
    }

    @Override
    public boolean isAccountOpened() {
        // LoginInterceptorImpl checks this before interceptOpenAccount on the account-opening
        // status route.
        return delegate.isAccountOpened();
    }

    @Override
    public void openCustomerService(Context context) {
        delegate.openCustomerService(context);
    }

    @Override
    public boolean isCryptoEnabled() {
        return delegate.isCryptoEnabled();
    }

    @Override
    public void bindSymbolView(String tabKey, View view, final TextView symbolText) {
        delegate.bindSymbolView(tabKey, view, symbolText);
    }

    @Override
    public boolean isPreMarketEnabled() {
        return delegate.isPreMarketEnabled();
    }

    @Override
    public BaseJsApi createJsApi(LBWebView webView, Activity activity) {
        return delegate.createJsApi(webView, activity);
    }

    @Override
    public void clearCache() {
        delegate.clearCache();
    }

    @Override
    public void refreshAssets(boolean refresh, boolean backFromCurrencyFundPage) {
        delegate.refreshAssets(refresh, backFromCurrencyFundPage);
    }

    @Override
    public boolean isStatementEnabled() {
        return delegate.isStatementEnabled();
    }

    @Override
    public boolean isTransferEnabled() {
        return delegate.isTransferEnabled();
    }

    @Override
    public void openDeposit(Context context, boolean s) {
        delegate.openDeposit(context, s);
    }

    @Override
    public void checkTradePermission(Context context, LifecycleOwner listener, ReqCallback<Boolean> callback) {
        delegate.checkTradePermission(context, listener, callback);
    }

    @Override
    public void handleResponse(Response response) {
        delegate.handleResponse(response);
    }

    @Override
    public String getVendorName() {
        return delegate.getVendorName();
    }

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public boolean isMarginAccount(CapitalAccountItem capitalAccountItem) {
        return delegate.isMarginAccount(capitalAccountItem);
    }

    @Override
    public void handleApiResponse(ApiResponse2 apiResponse) {
        delegate.handleApiResponse(apiResponse);
    }

    @Override
    public void onLogin(Context context, com.melritec.common.router.service.AccountService accountService) {
        delegate.onLogin(context, accountService);
    }

    @Override
    public void init(Context context) {
        // Reflection runs only while the delegate is unset, so later init calls reuse the same
        // delegate but still forward init to it.
        if (delegate == null) {
            // 按资源中配置的类名反射创建实际实现
            String vendor_service_provider = context.getString(R.string.vendor_service_provider).trim();
            try {
                // The class needs an accessible no-argument constructor and must implement
                // LongPortService; the cast is inside the try, so a wrong type is caught too.
                delegate = (LongPortService) Class.forName(vendor_service_provider).newInstance();
            } catch (Throwable e) {
                // Any Throwable, such as a missing class, a failing constructor or a failed cast,
                // becomes a RuntimeException whose message includes the original stack trace.
                throw new RuntimeException("vendor_service_provider must set with the right class:\n" + Log.getStackTraceString(e));
            }
        }
        // Runs after creation and on every call, so the delegate receives each context passed in.
        delegate.init(context);
    }

    @Override
    public boolean isCryptoAccount(CapitalAccountItem capitalAccountItem) {
        return delegate.isCryptoAccount(capitalAccountItem);
    }

    @Override
    public void onLogout() {
        delegate.onLogout();
    }

    @Override
    public boolean isTradePasswordSet() {
        return delegate.isTradePasswordSet();
    }

    @Override
    public void openAccountPage(Context context) {
        delegate.openAccountPage(context);
    }

    @Override
    public Boolean isLongPortUser() {
        // Boxed Boolean, passed through without a null check.
        return delegate.isLongPortUser();
    }

    @Override
    public boolean hasTradeAccount() {
        return delegate.hasTradeAccount();
    }

    @Override
    public List<ActionItem> getActionItems() {
        return delegate.getActionItems();
    }

    @Override
    public boolean isAccountAvailable(int type, boolean isFreeze) {
        return delegate.isAccountAvailable(type, isFreeze);
    }

    @Override
    public void requestAccountList(boolean s, LongPortService.DoneCallback simpleCallback) {
        delegate.requestAccountList(s, simpleCallback);
    }

    @Override
    public String getCurrencyName(int type, String currencyUnitName) {
        return delegate.getCurrencyName(type, currencyUnitName);
    }

    @Override
    public boolean isAccountTypeSupported(String accountType, com.melritec.common.router.service.AccountService accountService) {
        return delegate.isAccountTypeSupported(accountType, accountService);
    }

    @Override
    public Boolean isVirtualAccount() {
        // Boxed Boolean, passed through without a null check.
        return delegate.isVirtualAccount();
    }

    @Override
    public int getAccountCount() {
        return delegate.getAccountCount();
    }

    @Override
    public boolean isTypeMatched(int type, String accountType) {
        return delegate.isTypeMatched(type, accountType);
    }

    @Override
    public boolean isUsMarketEnabled() {
        return delegate.isUsMarketEnabled();
    }

    @Override
    public List<String> getAccountTypes(com.melritec.common.router.service.AccountService accountService) {
        return delegate.getAccountTypes(accountService);
    }

    @Override
    public void resetState() {
        delegate.resetState();
    }
}
