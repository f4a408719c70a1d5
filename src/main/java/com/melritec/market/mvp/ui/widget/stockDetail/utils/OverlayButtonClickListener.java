/*
 * Routes the two buttons of a compared counter's highlight view to the task's helper: one opens
 * the display type dialog for that counter, the other removes it from the chart. The name serves
 * only in the log line.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import com.melritec.core.uitls.LogUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.overlay.OverlayHighLightView;

/** The compared counter's highlight buttons: its display type dialog, or off the chart. */
class OverlayButtonClickListener implements OverlayHighLightView.OnButtonClickListener {

    /**
     * Supplies the helper, context and counter id, read when each button is tapped.
     */
    private final OverlaySetupTask task;
    private final String name;

    OverlayButtonClickListener(OverlaySetupTask task, String name) {
        this.task = task;
        this.name = name;
    }

    @Override
    public void onDisplayTypeClick() {
        task.helper.showOverlayDisplayTypeDialog(task.context, task.counterId);
    }

    @Override
    public void onDeleteClick() {
        // Logged before removal so the entry names the counter even after it is gone.
        LogUtils.i(OverlayHelper.TAG, "remove overlay " + name);
        OverlayHelper.removeOverlayStock(task.helper, task.counterId);
    }
}
