/*
 * Declares the routed provider contract for holdings, balances, account state and wealth screens;
 * as an ARouter IProvider it is reached through the router, not constructed by callers. Callers
 * read holdings and per-currency figures, register callbacks or listeners for account, refresh and
 * data changes, and ask it to open account, trade, panel and dialog UI. Listener registration
 * comes in add/remove pairs that take the same listener type.
 */
package com.melritec.common.router.service;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.base.MBaseFragment;
import com.melritec.common.dataCenter.base.DataCenterBase;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.EntryGroup;
import com.melritec.common.global.entity.MMFSummary;
import com.melritec.common.global.entity.StockHold;
import com.melritec.common.global.entity.WUTHold;
import com.melritec.common.quoteCenter.QuoteCenterItem;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface WealthService extends IProvider {
    boolean isSupported();

    /** Loads a wealth page ahead (e.g. "deposit"), so it opens fast when asked for. */
    void preload(String page);

    boolean isLoggedIn();

    String getPreference(String key, String defaultValue);

    int getEnvType();

    boolean isDebugMode();

    /**
     * The two flags choose which holdings are included, active symbols and inactive ones, for the
     * given symbol.
     */
    List<StockHold> getStockHolds(String symbol, boolean includeActiveSymbols, boolean includeInactiveSymbols);

    List<StockHold> getStockHoldings(boolean includeDelist);

    void addAccountListener(DataCenterBase.AccountListener listener);

    void removeAccountListener(DataCenterBase.AccountListener listener);

    boolean isFavorite(String symbol);

    EntryGroup.EntryMenu getEntryMenu(String source);

    BaseJsApi createWebBridge(LBWebView webView, Activity activity);

    boolean isTradable(String market);

    double getBalance(String currency);

    String getHoldLabel(StockHold hold);

    void showPanel(FragmentActivity activity);

    MBaseFragment createFragment(JSONObject params, ArrayList<StockHold> holdings);

    void loadData();

    MMFSummary getMmfSummary();

    void refreshAll();

    void reset();

    double getProfit(String currency);

    double getMarketValue(String currency);

    /**
     * DoneCallback and SuccessCallback have the same single no-argument method, but they are
     * separate types, so a lambda for one cannot be passed where the other is expected.
     */
    interface DoneCallback {
        void onSuccess();
    }

    interface SuccessCallback {
        void onSuccess();
    }

    void registerDoneCallback(DoneCallback callback);

    void openAccount(Context context, SuccessCallback callback);

    void openTrade(Context context, String symbol);

    void openTradeLogin(Context context, String symbol);

    void setAccountVisible(boolean isVisible);

    void setLoading(boolean isLoading);

    void observeAccount(LifecycleOwner owner, AccountCallback callback);

    /**
     * onFail has an empty default body, so an implementation only has to handle onAccountChanged,
     * and failures are then ignored.
     */
    interface AccountCallback {
        void onAccountChanged(boolean valid, boolean enableTrade);

        default void onFail(int code, String msg) {
        }
    }

    /**
     * onSymbols takes a whole list of ids, while onSymbolChanges takes separate lists of ids added
     * and ids removed.
     */
    interface SymbolSelectionCallback {
        void onSymbols(List<String> idList);

        void onSymbolChanges(List<String> addIdList, List<String> reduceIdList);
    }

    /**
     * Unlike the other callbacks, this one has two methods, so it cannot be written as a lambda.
     */
    interface RefreshCallback {
        void onRefresh();

        void onSuccess();
    }

    void notifyDataChanged();

    /** Told when the holdings data changes (notifyDataChanged, a reload). */
    void addDataUpdateListener(DataCenterBase.DataChangeListener listener);

    void removeDataUpdateListener(DataCenterBase.DataChangeListener listener);

    boolean isMarketOpen(String market);

    double getCostPrice(String currency);

    List<Currency> getCurrencies();

    /**
     * The symbol may be null; results come back through the callback rather than as a return
     * value.
     */
    void selectSymbols(@Nullable String symbol, SymbolSelectionCallback callback);

    List<QuoteCenterItem> getWatchlists(Context context);

    boolean isSupportedMarket(String market);

    WUTHold getWutHold(String symbol);

    /**
     * Returns null when there is no match, so callers must check before using the result.
     */
    @Nullable
    StockHold findHold(String symbol);

    List<WUTHold> getWutHolds();

    List<StockHold> getHoldsByAccount(String id);

    void registerRefreshCallback(RefreshCallback callback);

    String[] getHoldValues(StockHold hold);

    String[] getHoldColumns(StockHold hold);

    void setTradeEnabled(boolean enabled);

    void showDialog(FragmentManager fragmentManager, String counterId, String name, String triggerTimes, String profit, String currency, String bought, String sold, String symbolLabel);

    HashMap<String, Integer> mapHoldsBySymbol(List<StockHold> holdings);

    String getFormattedText(String text, String def);

    void clearCache();

    void setRefreshEnabled(boolean isRefreshEnabled);

    void clearSession();

    Pair<String, Boolean> getPairValue(String symbol);
}
