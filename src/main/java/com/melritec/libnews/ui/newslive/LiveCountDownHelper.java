package com.melritec.libnews.ui.newslive;

import com.melritec.core.timer.CountDownTimer;

/** The one countdown to the start of the live shown (a new one stops the one before). */
public final class LiveCountDownHelper {

    private static long countDownMillis;
    private static CountDownTimer timer;

    private LiveCountDownHelper() {
    }

    public static void setCountDownMillis(long millis) {
        countDownMillis = Math.max(0, millis);
    }

    public static void startCountDown(CountDownTimer.Listener listener) {
        stopCountDown();
        timer = new CountDownTimer(countDownMillis, listener);
        timer.start();
    }

    public static void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
