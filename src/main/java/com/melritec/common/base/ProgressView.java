package com.melritec.common.base;

/**
 * A screen that can show a blocking progress dialog while work runs.
 */
public interface ProgressView {
    void showProgress();

    void showProgress(String message);

    void showProgress(int messageRes);

    void dismissProgress();

    void updateProgressMsg(String message);

    boolean isProgressShowing();
}
