package com.melritec.common.manager.dialog;

/** A dialog the DialogManager shows in turn: it tells the manager when it closes. */
public interface IDialog {

    /** Shows the dialog; onDismiss runs once it has closed. */
    void showDialog(Runnable onDismiss);
}
