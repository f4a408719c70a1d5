package com.melritec.common.manager.dialog;

/**
 * A dialog waiting its turn: its priority ("M-400": the higher the number, the sooner) and how it
 * enters the queue (1 ahead of those of its priority, 0 after them).
 */
public class DialogTask {

    final IDialog dialog;
    final String priority;
    final int popupInsertType;

    private DialogTask(Builder builder) {
        dialog = builder.dialog;
        priority = builder.priority;
        popupInsertType = builder.popupInsertType;
    }

    /** The number part of the priority, 0 when there is none. */
    int priorityValue() {
        if (priority == null) {
            return 0;
        }
        int dash = priority.lastIndexOf('-');
        try {
            return Integer.parseInt(priority.substring(dash + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Builder {
        private IDialog dialog;
        private String priority = "";
        private int popupInsertType;

        public Builder IDialog(IDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder priority(String priority) {
            this.priority = priority;
            return this;
        }

        public Builder popupInsertType(int popupInsertType) {
            this.popupInsertType = popupInsertType;
            return this;
        }

        public DialogTask build() {
            return new DialogTask(this);
        }
    }
}
