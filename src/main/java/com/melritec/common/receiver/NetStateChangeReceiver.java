/*
 * Keeps one shared broadcast receiver that watches connectivity changes and tells registered
 * listeners only when the network type actually changes. register and unregister attach that
 * single instance to a context, while addListener and removeListener edit its listener list. A
 * change to NETWORK_NO calls onNetworkLost on each listener, and any other change calls
 * onNetworkChanged with the new type. Either way, user properties are then re-reported with the
 * current member id.
 */
package com.melritec.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.melritec.common.global.entity.NetworkType;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.common.utils.ReceiverUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

public class NetStateChangeReceiver extends BroadcastReceiver {
    /**
     * Read once from the app context when the instance is created, so a first broadcast that
     * reports this same type triggers no callbacks.
     */
    private NetworkType networkType = NetworkUtils.getNetworkType(AppContextHolder.getContext());
    private final List<NetworkStateListener> listeners = new ArrayList<>();

    private static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, and class initialization ensures that every
         * static method below shares this one instance.
         */
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();

        static NetStateChangeReceiver getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            updateNetworkType(NetworkUtils.getNetworkType(context));
        }
    }

    private void updateNetworkType(NetworkType networkType) {
        // A broadcast that reports the stored type returns here, so listeners see only
        // transitions.
        if (this.networkType == networkType) {
            return;
        }
        this.networkType = networkType;
        if (networkType == NetworkType.NETWORK_NO) {
            for (NetworkStateListener listener : listeners) {
                listener.onNetworkLost();
            }
            // Reporting runs after every listener has been called, in both branches.
            reportNetworkState();
        } else {
            for (NetworkStateListener listener : listeners) {
                listener.onNetworkChanged(networkType);
            }
            reportNetworkState();
        }
    }

    public static void addListener(NetworkStateListener listener) {
        if (null == listener) {
            return;
        }
        // The contains check uses the listener's equals, which keeps the same listener from being
        // added twice.
        if (!InstanceHolder.getInstance().listeners.contains(listener)) {
            InstanceHolder.getInstance().listeners.add(listener);
        }
    }

    public static void register(Context context) {
        ReceiverUtils.registerReceiver(context, InstanceHolder.getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 网络状态变化时上报数据洞察
     */
    private void reportNetworkState() {
        com.melritec.common.router.service.AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // Stays empty when no account service is available or its member id is empty, so the
        // tracker never receives null from here.
        String memberId = "";
        if (null != accountService && !TextUtils.isEmpty(accountService.getMemberId())) {
            memberId = accountService.getMemberId();
        }
        LbTrackerManager.updateUserProperties(AppContextHolder.getContext(), null, memberId);
    }

    public static void removeListener(NetworkStateListener listener) {
        if (null == listener || null == InstanceHolder.getInstance().listeners) {
            return;
        }
        InstanceHolder.getInstance().listeners.remove(listener);
    }

    public static void unregister(Context context) {
        // The platform throws IllegalArgumentException if this instance is not currently
        // registered with the given context.
        context.unregisterReceiver(InstanceHolder.getInstance());
    }
}
