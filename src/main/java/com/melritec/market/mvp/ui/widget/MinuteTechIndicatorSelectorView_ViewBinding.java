/*
 * Binds four indicator labels of MinuteTechIndicatorSelectorView and sends their taps to the
 * target's handlers. The constructor finds each label in the source view, stores it on the target
 * and gives it a debouncing click listener that calls the matching click method. Unbind removes
 * each listener before clearing its field. The binding holds the target until unbind, which can
 * run only once.
 */
package com.melritec.market.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.market.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Fills MinuteTechIndicatorSelectorView's @BindView fields and @OnClick handlers (what ButterKnife's processor would make). */
public class MinuteTechIndicatorSelectorView_ViewBinding implements Unbinder {
    private MinuteTechIndicatorSelectorView target;

    /**
     * The target parameter is final because each listener below captures it and calls back into it
     * on a tap.
     */
    @UiThread
    public MinuteTechIndicatorSelectorView_ViewBinding(final MinuteTechIndicatorSelectorView target, View source) {
        this.target = target;
        target.tvKdj = Utils.findRequiredViewAsType(source, R.id.tv_kdj, "field 'tvKdj'", TextView.class);
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier debounced
        // tap is still being handled, so a quick double tap runs onKdjClick only once.
        target.tvKdj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKdjClick();
            }
        });
        target.tvMacd = Utils.findRequiredViewAsType(source, R.id.tv_macd, "field 'tvMacd'", TextView.class);
        target.tvMacd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMacdClick();
            }
        });
        target.tvRsi = Utils.findRequiredViewAsType(source, R.id.tv_rsi, "field 'tvRsi'", TextView.class);
        target.tvRsi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRsiClick();
            }
        });
        target.tvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tvVol'", TextView.class);
        target.tvVol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MinuteTechIndicatorSelectorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each listener is reached through its field, so it is removed before that field goes
        // null. Removing it also stops the label from keeping the target reachable through the
        // captured reference.
        target.tvKdj.setOnClickListener(null);
        target.tvKdj = null;
        target.tvMacd.setOnClickListener(null);
        target.tvMacd = null;
        target.tvRsi.setOnClickListener(null);
        target.tvRsi = null;
        target.tvVol.setOnClickListener(null);
        target.tvVol = null;
    }
}
