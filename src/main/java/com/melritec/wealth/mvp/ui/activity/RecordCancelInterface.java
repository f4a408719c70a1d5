package com.melritec.wealth.mvp.ui.activity;

/** Told when a deposit or withdrawal record was cancelled. */
public interface RecordCancelInterface {
    void onCancelSuccess();
}
