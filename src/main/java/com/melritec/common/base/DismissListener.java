package com.melritec.common.base;

/** Told when a dialog has closed, however it was closed. */
public interface DismissListener {
    void onDismiss();
}
