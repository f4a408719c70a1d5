/*
 * Shows a one-time text popup below an anchor view and stores a preference flag once it is shown,
 * so later calls return at once. The flag is read at call time, but the popup is built and shown
 * only when the runnable posted to the anchor runs.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melritec.libnews.R;

import db.PreferenceKeys;

/** The bubble over a share button telling that sharing counts for a task; shown once. */
public final class TaskShareBubbleView {

    public static final TaskShareBubbleView instance = new TaskShareBubbleView();
    private static final String KEY_SHOWN = "task_share_bubble_shown";

    private TaskShareBubbleView() {
    }

    public void show(View anchor, int margin, int xOff, int yOff) {
        if (anchor == null || PreferenceKeys.prefs.getPreferences().getBoolean(KEY_SHOWN, false)) return;
        anchor.post(() -> {
            // A detached anchor has no window, so the popup cannot show here; returning before the
            // flag is set lets a later call try again.
            if (anchor.getWindowToken() == null) return;
            TextView text = new TextView(anchor.getContext());
            text.setText(R.string.news_task_share_bubble);
            text.setPadding(margin, margin, margin, margin);
            PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            popup.showAsDropDown(anchor, xOff, yOff);
            PreferenceKeys.prefs.put(KEY_SHOWN, true);
        });
    }
}
