package com.melritec.core.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's threads: the main thread (through one Handler) and two background pools, a shared
 * pool for work that may run side by side and a single thread for work that must run in order.
 * The pools and the handler are known under the names the callers use.
 */
public final class ThreadUtils {

    /** The main thread's handler. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;
    public static final Handler main = handler;
    public static final Handler mainThread = handler;
    public static final Handler mainExecutor = handler;
    /** Runs a task on the main thread (posted). */
    public static final Executor MAIN = handler::post;

    /** The shared background pool. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(factory("lb-pool"));
    public static final ExecutorService BACKGROUND_EXECUTOR = EXECUTOR;
    public static final ExecutorService BACKGROUND = EXECUTOR;
    public static final ExecutorService IO_POOL = EXECUTOR;
    public static final ExecutorService IO_EXECUTOR = EXECUTOR;
    public static final ExecutorService ioExecutor = EXECUTOR;
    public static final ExecutorService WORK_POOL = EXECUTOR;
    public static final ExecutorService THREAD_POOL = EXECUTOR;
    public static final ExecutorService TASK_EXECUTOR = EXECUTOR;
    public static final ExecutorService FIXED_POOL = EXECUTOR;
    public static final ExecutorService LOCAL_TASK_POOL = EXECUTOR;
    public static final ExecutorService executor = EXECUTOR;

    /** The single background thread: its tasks run one after another, in order. */
    public static final ExecutorService SINGLE_POOL = Executors.newSingleThreadExecutor(factory("lb-single"));
    public static final ExecutorService singlePool = SINGLE_POOL;
    public static final ExecutorService singleExecutor = SINGLE_POOL;

    private ThreadUtils() {
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    /** Posts task to the main thread, to run after what is already queued. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    /** Runs task on the shared background pool. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runInBackground(Runnable task) {
        EXECUTOR.execute(task);
    }
}
