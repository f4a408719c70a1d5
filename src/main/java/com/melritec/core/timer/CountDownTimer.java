package com.melritec.core.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread: tells its listener at the start, once a second with the time
 * left (the last tick with 0), and at the end.
 */
public class CountDownTimer {

    public interface Listener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long INTERVAL = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millis;
    private final Listener listener;
    private long endAt;
    private boolean running;

    public CountDownTimer(long millis, Listener listener) {
        this.millis = millis;
        this.listener = listener;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = Math.max(0, endAt - System.currentTimeMillis());
            listener.onTick(left);
            if (left == 0) {
                running = false;
                listener.onFinish();
            } else {
                handler.postDelayed(this, Math.min(INTERVAL, left));
            }
        }
    };

    public void start() {
        cancel();
        running = true;
        endAt = System.currentTimeMillis() + millis;
        listener.onStart();
        tick.run();
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
