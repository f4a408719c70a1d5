package com.melritec.common.manager.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The dialogs shown through it, so a closing screen can close the ones still open over it.
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<Dialog> dialogs = new ArrayList<>();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Dismisses and forgets the dialogs shown over activity. */
    public synchronized void clear(Activity activity) {
        for (Iterator<Dialog> it = dialogs.iterator(); it.hasNext(); ) {
            Dialog dialog = it.next();
            if (dialog.getOwnerActivity() == activity || dialog.getContext() == activity) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                it.remove();
            }
        }
    }
}
