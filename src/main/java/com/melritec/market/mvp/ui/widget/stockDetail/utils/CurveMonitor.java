/*
 * Watches one curve-drawing pass for steps that are slow or never finish. The constructor starts a
 * 10-second timer on the instance's own single-thread scheduler, and callers mark each Step as it
 * completes. When the timer fires, it logs which steps are still unmarked; once all four steps are
 * marked, markStep cancels the timer so no check runs. The check and every public method are
 * synchronized on the instance, so the scheduler thread and the callers see one consistent set.
 * shutdown cancels the timer and stops the executor thread.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import com.apm.insight.log.VLog;
import com.melritec.core.uitls.LogUtils;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 曲线绘制monitor，主要监听曲线绘制过于耗时的问题
 */
public class CurveMonitor {
    public static final String TAG = "curveMonitor";
    public static final String TIMELINE_BIZ_TAG = "TimeLineBiz";
    /**
     * Counted from construction, not from the first mark.
     */
    private static final long TIMEOUT_MS = 10000L;

    private final String bizTag;
    private final Set<Step> allSteps;
    private final Set<Step> markedSteps;
    private final ScheduledFuture<?> timeoutTask;
    /**
     * Each monitor creates its own scheduler thread, which stays alive until shutdown stops it.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public enum Step {
        GET_JSON_QUOTE_MINUTE,
        SOURCE_CURVE_DATA_INIT,
        START_REFRESH_CURVE,
        DO_UPDATE_CURVE,
    }

    public CurveMonitor(String bizTag) {
        this.bizTag = bizTag;
        allSteps = EnumSet.allOf(Step.class);
        markedSteps = EnumSet.noneOf(Step.class);
        timeoutTask = executor.schedule(this::checkTimeout, TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
        VLog.e(TAG, "curveMonitor init bizTag is " + bizTag);
        LogUtils.i(TAG, "curveMonitor init bizTag is " + bizTag);
    }

    /**
     * 超时检查
     */
    private synchronized void checkTimeout() {
        // If only GET_JSON_QUOTE_MINUTE and SOURCE_CURVE_DATA_INIT were marked, the copy minus the
        // marks logs [START_REFRESH_CURVE, DO_UPDATE_CURVE].
        if (!markedSteps.containsAll(allSteps)) {
            Set<Step> missingSteps = EnumSet.copyOf(allSteps);
            missingSteps.removeAll(markedSteps);
            VLog.e(TAG, "curveMonitor checkTimeout missing " + missingSteps);
            LogUtils.i(TAG, "curveMonitor checkTimeout missing " + missingSteps);
        } else {
            VLog.e(TAG, "curveMonitor checkTimeout all ok end");
            LogUtils.i(TAG, "curveMonitor checkTimeout all ok end");
        }
    }

    public synchronized void shutdown() {
        if (!timeoutTask.isCancelled()) {
            // cancel(false) does not interrupt a check that is already running; the bounded wait
            // below gives that check time to finish.
            timeoutTask.cancel(false);
        }
        if (!executor.isShutdown()) {
            executor.shutdown();
            try {
                // Waits up to 100 ms, then forces the thread down.
                if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                // Restores the interrupt flag that awaitTermination cleared, so callers up the
                // stack still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void markStep(Step step) {
        // allSteps holds every enum value, so this rejects only null, which EnumSet.contains
        // reports as absent.
        if (!allSteps.contains(step)) {
            return;
        }
        VLog.e(TAG, "curveMonitor markStep " + step);
        LogUtils.i(TAG, "curveMonitor markStep " + step);
        markedSteps.add(step);
        // Marking the same step twice is harmless, because the set ignores duplicates.
        if (markedSteps.containsAll(allSteps)) {
            // After a successful cancel, isCancelled stays true, so later marks skip this block
            // and the completion log appears once.
            if (!timeoutTask.isCancelled()) {
                timeoutTask.cancel(false);
                VLog.e(TAG, "curveMonitor markStep all ok end");
                LogUtils.i(TAG, "curveMonitor markStep all ok end");
            }
        }
    }

    public synchronized void reportError(String errorMessage) {
        VLog.e(TAG, "curveMonitor reportError " + errorMessage);
        LogUtils.i(TAG, "curveMonitor reportError " + errorMessage);
    }
}
