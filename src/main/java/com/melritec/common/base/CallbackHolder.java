package com.melritec.common.base;

/** Small callbacks handed between views, dialogs and services. */
public final class CallbackHolder {

    private CallbackHolder() {
    }

    /** Receives one value (a bitmap once it is ready, a position ...). */
    public interface BitmapCallback<T> {
        void onBitmap(T value);
    }

    /** Receives one value. */
    public interface Callback<T> {
        void onCallback(T value);
    }

    /** Runs with no value. */
    public interface Action {
        void run();
    }
}
