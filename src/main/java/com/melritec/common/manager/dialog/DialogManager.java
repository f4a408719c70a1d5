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
    /** Dialogs waiting while another one of the queue is on screen. */
    private final List<DialogTask> waiting = new ArrayList<>();
    private DialogTask showing;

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

    /**
     * Shows the task's dialog now if none of the queue is on screen, else queues it by priority;
     * the next one shows when the one on screen closes.
     */
    public void show(DialogTask task) {
        synchronized (this) {
            if (showing != null) {
                int index = 0;
                while (index < waiting.size() && (waiting.get(index).priorityValue() > task.priorityValue()
                        || waiting.get(index).priorityValue() == task.priorityValue() && task.popupInsertType != 1)) {
                    index++;
                }
                waiting.add(index, task);
                return;
            }
            showing = task;
        }
        task.dialog.showDialog(this::onTaskDismissed);
    }

    private void onTaskDismissed() {
        DialogTask next;
        synchronized (this) {
            showing = null;
            if (waiting.isEmpty()) {
                return;
            }
            next = waiting.remove(0);
        }
        show(next);
    }
}
