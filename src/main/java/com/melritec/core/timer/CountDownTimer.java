package com.melritec.core.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: tells its listener at the start, once a second with the time
 * left (the last tick with 0), and at the end. Made with a length in milliseconds and a Listener,
 * or through the Builder with a length in seconds and a Callback told whole seconds.
 */
public class CountDownTimer {

    public interface Listener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /** As Listener, with the time left in whole seconds. */
    public interface Callback {
        void onTick(long seconds);

        void onFinish();

        void onStart();
    }

    public static class Builder {
        private long seconds;
        private Callback callback;

        public Builder setSeconds(long seconds) {
            this.seconds = seconds;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public CountDownTimer build() {
            Callback c = callback;
            return new CountDownTimer(seconds * 1000L, new Listener() {
                @Override
                public void onStart() {
                    c.onStart();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    c.onTick((millisUntilFinished + 999) / 1000);
                }

                @Override
                public void onFinish() {
                    c.onFinish();
                }
            });
        }
    }

    private static final long INTERVAL = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millis;
    private final Listener listener;
    private long endAt;
    private boolean running;
    private long pausedLeft = -1;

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
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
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
        endAt = SystemClock.elapsedRealtime() + millis;
        listener.onStart();
        tick.run();
    }

    public void cancel() {
        running = false;
        pausedLeft = -1;
        handler.removeCallbacks(tick);
    }

    /** Stops it for good (its owner is going away). */
    public void release() {
        cancel();
    }

    public void setCounting(boolean counting) {
        if (!counting && running) {
            pausedLeft = Math.max(0, endAt - SystemClock.elapsedRealtime());
            running = false;
            handler.removeCallbacks(tick);
        } else if (counting && !running && pausedLeft >= 0) {
            endAt = SystemClock.elapsedRealtime() + pausedLeft;
            running = true;
            handler.postDelayed(tick, Math.min(INTERVAL, pausedLeft));
            pausedLeft = -1;
        }
    }
}
