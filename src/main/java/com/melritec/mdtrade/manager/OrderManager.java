package com.melritec.mdtrade.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.android.mdtrade.export.entity.Order;
import com.melritec.android.mdtrade.export.inter.OrderWatcher;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.ws.IWSCallBack;
import com.melritec.common.ws.WSApi;
import com.melritec.core.network.TrackLogData;
import com.melritec.mdtrade.data.api.OrderApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import accountevent.LogoutEvent;
import callback.RequestCallback2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account's orders of the day, loaded from the trade API and handed to the watchers whenever
 * they change: on a reload, and on each change of an order pushed on the member's own order topic
 * (WSApi.bindOrderChange), followed once a watcher is added. A sign-out drops the member's orders.
 */
public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    /** order list type of the day's orders (OrderApi.getOrderList) */
    public static final int TYPE_TODAY = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<OrderWatcher> watchers = new CopyOnWriteArrayList<>();
    private volatile List<Order> orders = Collections.emptyList();
    /** The member whose order changes are followed (null: none). */
    private String followedMember;
    private final IWSCallBack<Order> orderChanged = new IWSCallBack<Order>() {
        @Override
        public void onWSReceived(Order order) {
            if (order != null) onOrderChanged(order);
        }
    };

    private OrderManager() {
        EventBus.getDefault().register(this);
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    /** The member signed out: their order changes are no longer followed and their orders go. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        followMemberOrders();
        setOrders(Collections.emptyList(), 0, null);
    }

    /** Adds a watcher; with an owner it is removed again when the owner is destroyed. */
    public void addOrderWatcher(@Nullable LifecycleOwner owner, @NonNull OrderWatcher watcher) {
        if (!watchers.contains(watcher)) watchers.add(watcher);
        followMemberOrders();
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) removeOrderWatcher(watcher);
            });
        }
    }

    public void removeOrderWatcher(@NonNull OrderWatcher watcher) {
        watchers.remove(watcher);
    }

    public List<Order> getAllOrders() {
        return orders;
    }

    public List<Order> getOrdersForCounter(@Nullable String counterId) {
        List<Order> result = new ArrayList<>();
        if (TextUtils.isEmpty(counterId)) return result;
        for (Order order : orders) {
            if (counterId.equals(order.counter_id)) result.add(order);
        }
        return result;
    }

    /**
     * Orders whose counter is the underlying itself or one of its options (option names start
     * with the underlying's code).
     */
    @NonNull
    public List<Order> getOrdersByUnderlying(@Nullable String underlying) {
        List<Order> result = new ArrayList<>();
        if (TextUtils.isEmpty(underlying)) return result;
        String code = QuoteCenterUtils.getCode(underlying);
        for (Order order : orders) {
            if (underlying.equals(order.counter_id)) {
                result.add(order);
            } else if (QuoteCenterUtils.isOption(order.counter_id)
                    && order.name != null && order.name.startsWith(code + " ")) {
                result.add(order);
            }
        }
        return result;
    }

    /** True when the counter has orders of the day. */
    public boolean isCounterEnabled(@Nullable String counterId) {
        return !getOrdersForCounter(counterId).isEmpty();
    }

    /**
     * Reloads the day's orders and tells the watchers.
     *
     * @param refreshWealth also refresh the account's assets (positions change with fills)
     */
    public void refreshWealthData(boolean refreshWealth, @Nullable OrderService.RefreshDataCallback callback) {
        OrderApi.Companion.getInstance().getOrderList(1, 200, TYPE_TODAY, null, null, null, null, null, null, null, null, null)
                .enqueue(new RequestCallback2<FPageResult<Order>>() {
                    @Override
                    public void onReqSuccess(FPageResult<Order> result) {
                        List<Order> list = result == null || result.getList() == null ? new ArrayList<>() : new ArrayList<>(result.getList());
                        setOrders(list, 0, null);
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (callback != null) callback.onError(code, message);
                    }
                });
    }

    /** Follows the signed-in member's order changes (another member's are left). */
    private void followMemberOrders() {
        AccountService account = RouteTable.instance.getAccountService().navigate().get();
        String member = account != null && account.isLoggedIn() ? account.getMemberId() : null;
        if (TextUtils.equals(member, followedMember)) return;
        if (followedMember != null) WSApi.unbindOrderChange(followedMember, orderChanged);
        followedMember = member;
        if (member != null) WSApi.bindOrderChange(member, orderChanged);
    }

    /** A pushed order takes the place of the one with its id (a new one goes first). */
    private void onOrderChanged(Order order) {
        List<Order> list = new ArrayList<>(orders);
        int i = 0;
        while (i < list.size() && !TextUtils.equals(list.get(i).id, order.id)) i++;
        if (i < list.size()) list.set(i, order); else list.add(0, order);
        setOrders(list, order.exec_type, null);
    }

    /** Replaces the list (from a reload or a push) and tells the watchers on the main thread. */
    public void setOrders(List<Order> list, int execType, @Nullable TrackLogData trackLogData) {
        orders = Collections.unmodifiableList(new ArrayList<>(list));
        mainHandler.post(() -> {
            for (OrderWatcher watcher : watchers) {
                watcher.onOrderListChange(orders, execType, trackLogData);
            }
        });
    }
}
