/*
 * Implements the order service as a thin facade: most methods forward to the OrderManager
 * singleton, IntradaySettingManager, the helper objects, the order API or a view or adapter
 * constructor. Its own logic is limited to two methods. hasOrders checks a counter id against the
 * set of counters that hold orders. filterOrdersByUnderlying groups orders by name, sorts them and
 * flags group heads for display. The class keeps no fields, so every result reflects the
 * delegates' current state.
 */
package com.melritec.mdtrade.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.entity.Order;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.android.mdtrade.export.inter.OrderWatcher;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.TrackLogData;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.mdtrade.activity.OptionsOrderTodayListActivity;
import com.melritec.mdtrade.adapter.StockTodayOrderAdapter;
import com.melritec.mdtrade.dialogs.BatchWithdrawalOrderDialog;
import com.melritec.mdtrade.manager.OrderManager;
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper;
import com.melritec.mdtrade.utils.AdditionVisibilityHelper;
import com.melritec.mdtrade.utils.BidSizeCalculator;
import com.melritec.mdtrade.widget.strategy.StockDetailGridOrderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appcontext.AppContextHolder;
import intraday.IntradaySettingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Registered with ARouter under this path, so other modules can look the service up by path rather
 * than referencing this class.
 */
@Route(path = "/order/service", name = "provider service for order")
public class OrderServiceImpl implements OrderService {

    /**
     * Left empty because the class keeps no fields to set up.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void initOrderModule(@Nullable Context context) {
        // A null context is ignored and no BatchWithdrawalOrderDialog is shown.
        if (context == null) return;
        // A fresh dialog instance is created on each call and shown against the given context.
        BatchWithdrawalOrderDialog.Companion.newInstance().show(context);
    }

    @Override
    public void addOrderWatcher(@Nullable LifecycleOwner owner, @NonNull OrderWatcher watcher) {
        // The owner is passed through as given, including null; removeOrderWatcher is the explicit
        // way to detach a watcher.
        OrderManager.getInstance().addOrderWatcher(owner, watcher);
    }

    @Override
    public void removeOrderWatcher(@NonNull OrderWatcher watcher) {
        OrderManager.getInstance().removeOrderWatcher(watcher);
    }

    @Override
    public void refreshWealthData(boolean refreshWealth, @Nullable RefreshDataCallback callback) {
        OrderManager.getInstance().refreshWealthData(refreshWealth, callback);
    }

    @NonNull
    @Override
    public StockDetailGridOrderProviderView createOrderProviderView(@NonNull Context context) {
        // A new view is built on every call, and attaching it is up to the caller.
        return new StockDetailGridOrderView(context);
    }

    @Override
    public boolean isCounterEnabled(@Nullable String counterId) {
        return OrderManager.getInstance().isCounterEnabled(counterId);
    }

    @Override
    public void cancelOrdersForCounter(@Nullable String counterId) {
        IntradaySettingManager.INSTANCE.cancelOrdersForCounter(counterId);
    }

    @Override
    public void clearOrders(@Nullable String counterId) {
        IntradaySettingManager.INSTANCE.clearOrders(counterId);
    }

    @Override
    public boolean hasOrders(@Nullable String counterId) {
        // Null or empty counter ids return false before the intraday settings are read.
        if (TextUtils.isEmpty(counterId)) return false;
        Set<String> orderCounters = IntradaySettingManager.INSTANCE.getOrderCounters();
        // An empty counter set returns false early.
        if (CollectionUtils2.isEmpty(orderCounters)) return false;
        // Exact string match: the counter id counts only if it appears verbatim in the set.
        return orderCounters.contains(counterId);
    }

    @Override
    public boolean isPendingStatus(String orderState) {
        return AdditionVisibilityHelper.INSTANCE.isPendingStatus(orderState);
    }

    @Override
    public boolean isFilledStatus(String orderState) {
        return AdditionVisibilityHelper.INSTANCE.isFilledStatus(orderState);
    }

    @Override
    public boolean isCancelableStatus(@Nullable String orderState) {
        return AdditionVisibilityHelper.INSTANCE.isCancelableStatus(orderState);
    }

    @Override
    public boolean isOrderFinished(String orderState) {
        return AdditionVisibilityHelper.INSTANCE.isOrderFinished(orderState);
    }

    @Override
    public boolean isOrderTypeSupported(String tradeType) {
        return AdditionVisibilityHelper.INSTANCE.isOrderTypeSupported(tradeType);
    }

    @Override
    public String buildOrderSummary(List<OrderCompose> orders, Boolean needBrackets) {
        return AdditionVisibilityHelper.INSTANCE.buildOrderSummary(orders, needBrackets);
    }

    @Override
    public int getStatusColor(Context context, String orderState) {
        return AdditionVisibilityHelper.INSTANCE.getStatusColor(context, orderState);
    }

    @NonNull
    @Override
    public List<OrderCompose> withTrackLog(@Nullable List<? extends Order> orders, @Nullable TrackLogData extras) {
        return AdditionVisibilityHelper.INSTANCE.withTrackLog(orders, extras);
    }

    @Override
    public void openOrderControl(FragmentActivity activity, OrderCompose item, OrderControlListener listener) {
        AdditionVisibilityHelper.INSTANCE.openOrderControl(activity, item, listener);
    }

    @Override
    public void showOrderList(@Nullable String counterId, @NonNull FragmentManager fragmentManager) {
        // Opens the today-order list as an activity, using the context from AppContextHolder and
        // passing counterId along.
        OptionsOrderTodayListActivity.Companion.start(AppContextHolder.getContext(), counterId);
    }

    @Override
    public void showOrderConfirm(@Nullable String counterId, @Nullable String price, @NonNull String quantity, @NonNull String dealType, @Nullable Double totalPrice, @Nullable String financingInclude, double currencyBalance, int orderAction, @Nullable String forceOnlyRth, @NonNull DealInfoBean dealInfoBean, @Nullable OrderStockInfo orderStockInfo, @Nullable Integer tradeStatus, @Nullable Integer tradeStatusTrade, @Nullable Integer subStatus, @Nullable Integer tradeSubStatus, @Nullable Boolean latency, @NonNull FragmentActivity activity, boolean showDoubleCheck, @Nullable String commission, @Nullable String platform, @Nullable String third, @Nullable Boolean isClose, @Nullable Boolean isIntraday, @NonNull Function4<? super Boolean, ? super Order, ? super String, ? super Integer, Unit> listener) {

        BidSizeCalculator.INSTANCE.showOrderConfirm(counterId, price, quantity, dealType, totalPrice, financingInclude, currencyBalance, orderAction, forceOnlyRth, dealInfoBean, orderStockInfo, tradeStatus, tradeStatusTrade, subStatus, tradeSubStatus, latency, activity, showDoubleCheck, commission, platform, third, false, isIntraday, isClose, listener);
    }

    @NonNull
    @Override
    public ApiCall<FPageResult<Order>> fetchOrderPage(int page, int limit, int type, @Nullable String counterId, @Nullable String action, @Nullable String status, @Nullable String accountChannel) {
        // Only page, limit, type, counterId, action, status and accountChannel are forwarded; the
        // API's remaining filter arguments are fixed to null.
        return com.melritec.mdtrade.data.api.OrderApi.Companion.getInstance().getOrderList(page, limit, type, counterId, action, null, null, status, accountChannel, null, null, null);
    }

    @Override
    public int countOrdersByStatus(@Nullable String status) {
        return AdditionVisibilityHelper.INSTANCE.countOrdersByStatus(status);
    }

    @NonNull
    @Override
    public String buildOrderTitle(@Nullable String counterId, boolean darkOrder, @Nullable Integer tradeStatus, Integer tradeSubStatus, @Nullable Set<String> orderInfoSupport) {
        return AdditionOrderTypeHelper.INSTANCE.buildOrderTitle(counterId, darkOrder, tradeStatus, tradeSubStatus, orderInfoSupport);
    }

    @Override
    public String getOrderStatusText(Context context, String orderStatus) {
        return AdditionVisibilityHelper.INSTANCE.getOrderStatusText(context, orderStatus);
    }

    @NonNull
    @Override
    public List<Order> filterOrdersByUnderlying(@Nullable String underlying, @Nullable List<? extends Order> orders) {
        // Null or empty input yields a new, mutable empty list rather than null.
        if (CollectionUtils2.isEmpty(orders)) return new ArrayList<>();

        // LinkedHashMap keeps groups in first-seen order, which is also the final order when there
        // is only one group.
        Map<String, List<Order>> groupOrders = new LinkedHashMap<>();
        for (Order order : orders) {
            // Null orders and orders without a name are dropped entirely and never reach the
            // result.
            if (order == null || TextUtils.isEmpty(order.getName())) continue;

            // Get-or-create of the group list keyed by the order's name. The put below re-stores
            // an existing list unchanged and stores newly created ones.
            List<Order> group = groupOrders.get(order.getName());
            if (group == null) {
                group = new ArrayList<>();
            }
            group.add(order);

            groupOrders.put(order.getName(), group);
        }

        for (Map.Entry<String, List<Order>> entry : groupOrders.entrySet()) {

            List<Order> group = entry.getValue();
            // A group of one needs no sorting.
            if (group == null || group.size() <= 1) continue;

            // Within a group, orders run newest first because o2 is compared to o1. An order with
            // time 200 therefore precedes one with time 100.
            Collections.sort(group, (o1, o2) -> Long.compare(o2.getOrderTime(), o1.getOrderTime()));
        }

        // Group order changes only when there are at least two groups.
        if (groupOrders.size() > 1) {
            List<Map.Entry<String, List<Order>>> sortedList = new LinkedList<>(groupOrders.entrySet());
            // Keys are split on single spaces and compared field by field: the second token as a
            // number, then the third as a number, then the fourth as text; the first token is
            // never compared. For example, for keys "A 3 2024 C" and "A 12 2023 P" the second
            // tokens give 3 - 12 = -9, so the first key sorts earlier without the year being
            // examined.
            Collections.sort(sortedList, (o1, o2) -> {
                String[] parts1 = o1.getKey().split(" ");
                String[] parts2 = o2.getKey().split(" ");
                // Keys with fewer than two tokens compare as equal (0). So do ties where a later
                // token is missing, or empty on either side. Because Collections.sort is stable,
                // such equal entries keep their relative order.
                if (parts1.length > 1 && parts2.length > 1) {
                    int month1 = NumberUtils.parseInt(parts1[1]);
                    int month2 = NumberUtils.parseInt(parts2[1]);
                    if (month1 != month2) {
                        return month1 - month2;
                    } else if (parts1.length > 2 && parts2.length > 2) {
                        int year1 = NumberUtils.parseInt(parts1[2]);
                        int year2 = NumberUtils.parseInt(parts2[2]);
                        if (year1 != year2) {
                            return year1 - year2;
                        } else if (parts1.length > 3 && parts2.length > 3) {
                            String symbol1 = parts1[3];
                            String symbol2 = parts2[3];
                            if (!TextUtils.isEmpty(symbol1) && !TextUtils.isEmpty(symbol2)) {
                                return symbol1.compareTo(symbol2);
                            }
                        }
                    }
                }
                return 0;
            });

            // Copying into a new LinkedHashMap fixes the sorted sequence for the iteration below.
            Map<String, List<Order>> sortedMap = new LinkedHashMap<>();
            for (Map.Entry<String, List<Order>> entry : sortedList) {
                sortedMap.put(entry.getKey(), entry.getValue());
            }
            groupOrders = sortedMap;
        }

        List<Order> result = new ArrayList<>();
        boolean showOrderTitle;
        for (Map.Entry<String, List<Order>> entry : groupOrders.entrySet()) {
            List<Order> group = entry.getValue();
            if (group == null || group.size() <= 0) continue;

            // Only the first, newest order of each group gets the title flag; the other orders'
            // flags are left as they were.
            Order order = group.get(0);
            // The title shows only when an underlying is given and differs from the first order's
            // counter_id. With a null underlying it is false. For underlying "U", counter_id "U"
            // gives false and counter_id "V" gives true.
            showOrderTitle = (underlying != null && !underlying.equals(group.get(0).getCounter_id()));
            // This writes into the caller's Order objects, so the flag stays on them after the
            // call returns.
            order.needShowTitle = showOrderTitle;
            // Whole groups are appended in map order, giving a flat list where each group's orders
            // stay together.
            result.addAll(group);
        }

        return result;
    }

    @Nullable
    @Override
    public List<Order> getAllOrders() {
        // May return null, as the annotation allows, so callers must check.
        return OrderManager.getInstance().getAllOrders();
    }

    @Nullable
    @Override
    public List<Order> getOrdersForCounter(@Nullable String counterId) {
        return OrderManager.getInstance().getOrdersForCounter(counterId);
    }

    @NonNull
    @Override
    public List<Order> getOrdersByUnderlying(@Nullable String underlying) {
        return OrderManager.getInstance().getOrdersByUnderlying(underlying);
    }

    @Override
    public List<Order> filterOrdersByMarket(List<? extends Order> orderList, String market) {
        return AdditionVisibilityHelper.INSTANCE.filterOrdersByMarket(orderList, market);
    }

    @Override
    public List<Order> filterOrdersByCurrency(List<? extends Order> orderList, String currency) {
        return AdditionVisibilityHelper.INSTANCE.filterOrdersByCurrency(orderList, currency);
    }

    @Override
    public void refresh(boolean refreshWealth) {
        // Same as refreshWealthData with no callback, so completion cannot be observed through
        // this path.
        refreshWealthData(refreshWealth, null);
    }

    @Override
    public String[] getOrderActions(Context context, Order order) {
        return AdditionVisibilityHelper.INSTANCE.getOrderActions(context, order);
    }

    @Override
    public StockTodayOrderAdapter createOrderAdapter(Context context, @NonNull List<OrderCompose> orderComposeList) {
        // Each call builds a new adapter over the list it is given.
        return new StockTodayOrderAdapter(context, orderComposeList);
    }
}
