/*
 * Watches every activity through one lifecycle callback and turns the count of started activities
 * into app-wide foreground and background transitions. register installs the callback. The first
 * start reconnects sockets, records launch timing, notifies the keyed callbacks and the extra
 * lifecycle callbacks, then submits refresh work to a background executor. The last stop reverses
 * the socket, receiver and tracking work. Resume and destroy keep AppContextHolder's top activity
 * and activity list current, and each resume also compares the system notification setting with
 * the stored one.
 */
package com.melritec.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.apm.insight.log.VLog;
import com.melritec.common.popupcenter.PopupCenter;
import com.melritec.common.receiver.NetStateChangeReceiver;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.AppStartTracker;
import com.melritec.common.tracker.LaunchTimeRecorder;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.tracker.SessionTracker;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.common.ws.WSManager;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.rust.RustEngine;
import com.melritec.core.uitls.LogUtils;
import com.melritec.performance.monitor.FrameRateMonitor;

import db.PreferenceKeys;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import appcontext.AppContextHolder;

public class AppLifecycleWatcher {
    private static final String TAG = "AppLifecycleWatcher";

    /**
     * Stays true until the first background refresh task reaches its end, whether or not an
     * account is logged in.
     */
    public static boolean coldStart = true;

    /**
     * Copy-on-write list, so addLifecycleCallbacks may run while the first-start loop iterates a
     * snapshot.
     */
    private static final List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so putForegroundCallback throws
     * NullPointerException for either.
     */
    private static final ConcurrentHashMap<Object, ForegroundCallback> foregroundCallbacks = new ConcurrentHashMap<>();
    /**
     * Only the moves from 0 to 1 and from 1 to 0 trigger work; other starts and stops just change
     * the number.
     */
    public static int activeCount;
    public static boolean finishAppPending;

    public static void register() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                activeCount++;
                if (activeCount == 1) {
                    VLog.d(TAG, "onActivityStarted mFinalCount == 1");
                    appInForeground = true;
                    updateFrameMonitor(false);
                    // Raised on each return to foreground and lowered by a task posted 300 ms
                    // later, so finishAppPending reads true only within that window.
                    finishAppPending = true;
                    LogUtils.i(TAG, "remove finish app runnable");
                    ThreadUtils.postDelayed(() -> finishAppPending = false, 300L);
                    WSManager.getInstance().connect();
                    WSManager.getInstance().startTimer();
                    dispatchForegroundState(true);
                    NetStateChangeReceiver.register(AppContextHolder.getApplication());

                    if (!AppStartTracker.launched) {
                        LaunchTimeRecorder.INSTANCE.setAppColdLaunchTime();
                    } else {
                        LaunchTimeRecorder.INSTANCE.setAppHotLaunchTime();
                        LbTrackerManager.onAppForeground();
                    }

                    // The try wraps the whole loop, so an exception from one callback skips the
                    // callbacks after it but not the steps below; these callbacks receive only
                    // onActivityStarted, and only on a first start.
                    try {
                        for (Application.ActivityLifecycleCallbacks item : lifecycleCallbacks) {
                            if (item != null) {
                                item.onActivityStarted(activity);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SessionTracker.INSTANCE.onForeground();
                    PopupCenter.getInstance().onAppForeground();

                    // 进入前台就发一次ping
                    WSManager.getInstance().ping();

                    // ping quote
                    WSQuoteManager.getInstance().ping();

                    RustEngine.Companion.getInstance().onForeground();

                    // Runs last, after the socket pings and the engine notice have been issued on
                    // this thread.
                    performForegroundTasks();
                }
            }

            void performForegroundTasks() {
                // Submitted to ThreadUtils.EXECUTOR, so the config load and account refreshes run
                // off the lifecycle callback thread and may finish after later lifecycle events.
                ThreadUtils.EXECUTOR.submit(() -> {
                    NetWorkChangReceiver.Companion.setCheckEnabled(false);
                    AppConfigManager.getInstance().loadAllConfigs();
                    RouteTable routeTable = RouteTable.instance;
                    // The account, wealth and trade services are fetched through RouteTable on
                    // each run, and the refreshes happen only for a logged-in account.
                    if (routeTable.getAccountService().navigate().get().isLoggedIn()) {
                        CurrencyManager.getInstance().refresh();
                        WealthService wealthService = routeTable.getWealthService().navigate().get();
                        wealthService.setAccountVisible(false);
                        wealthService.refreshAll();
                        routeTable.getMarketTradeService().navigate().get().refreshToken(null, true);
                    }
                    // Cleared after the refreshes are issued, so an exception thrown earlier in
                    // this task leaves it true.
                    coldStart = false;
                });
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                AppContextHolder.setTopActivity(activity);
                // Runs on every resume, not only on the first start.
                checkNotificationStatus();
            }

            private void checkNotificationStatus() {
                NotificationManagerCompat manager = NotificationManagerCompat.from(AppContextHolder.getApplication());
                // Example: stored status 1 with notifications now off gives open 0, so 0 is stored
                // and one close event is tracked; later resumes with the same setting track
                // nothing.
                int open = manager.areNotificationsEnabled() ? 1 : 0;
                if (PreferenceKeys.getNotifyStatus() != open) {
                    PreferenceKeys.setNotifyStatus(open);
                    TrackUtils.track("系统消息", open == 1 ? "open" : "close");
                }
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                activeCount--;
                // Teardown mirrors the first-start branch: frame monitor and flag first, keyed
                // callbacks next, then sockets, network receiver, token refresh, trackers and
                // engine.
                if (activeCount == 0) {
                    updateFrameMonitor(true);
                    appInForeground = false;
                    dispatchForegroundState(false);
                    VLog.d(TAG, "onActivityStopped mFinalCount==0");
                    // app处于后台时，断开链接
                    WSManager.getInstance().closeConnect();
                    WSManager.getInstance().stopTimer();
                    NetStateChangeReceiver.unregister(AppContextHolder.getApplication());
                    RouteTable.instance.getMarketTradeService().navigate().get().stopTokenRefresh();
                    SessionTracker.INSTANCE.onBackground();
                    LbTrackerManager.onAppBackground();
                    AppStartTracker.onAppBackground();

                    RustEngine.Companion.getInstance().onBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                AppContextHolder.removeActivity(activity);
            }
        });
    }


    /**
     * A callback added here only gets onActivityStarted for first starts that happen after it was
     * added.
     */
    public static void addLifecycleCallbacks(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        AppLifecycleWatcher.lifecycleCallbacks.add(lifecycleCallbacks);
    }

    public interface ForegroundCallback {
        void onForeground();

        void onBackground();
    }

    public static void putForegroundCallback(Object key, ForegroundCallback foregroundCallback) {
        foregroundCallbacks.put(key, foregroundCallback);
    }

    public static boolean hasForegroundCallback(Object key) {
        // ConcurrentHashMap.containsKey throws on a null key, so null is answered with false here.
        if (key == null) {
            return false;
        }
        return foregroundCallbacks.containsKey(key);
    }

    private static void updateFrameMonitor(boolean background) {
        // The frame monitor is only touched when both the profiler preference and debug mode are
        // on.
        if (PreferenceKeys.isProfilerEnable() && DebugUtil.isDebug()) {
            FrameRateMonitor.INSTANCE.setBackground(background);
        }
    }

    private static void dispatchForegroundState(boolean isForeground) {
        if (foregroundCallbacks.isEmpty()) {
            return;
        }
        // Values are visited in the map's own iteration order, not in the order they were put.
        for (ForegroundCallback foregroundCallback : foregroundCallbacks.values()) {
            if (foregroundCallback == null) {
                break;
            }
            if (isForeground) {
                foregroundCallback.onForeground();
            } else {
                foregroundCallback.onBackground();
            }
        }
    }

    public static void removeForegroundCallback(Object key) {
        // Removing a key that is not present leaves the map unchanged.
        foregroundCallbacks.remove(key);
    }

    /**
     * Written only by the lifecycle callback: true from the first start to the last stop.
     */
    public static boolean appInForeground;
}
