/*
 * Binds twelve indicator labels of TechIndicatorSelectorHorizontalView and wires each one to its
 * own tap handler on the target. The constructor takes the labels in a fixed order: each is
 * fetched by id with a type check, stored on the target and given a debouncing listener that calls
 * one handler. Unbind walks the same labels, removing each listener and then nulling its field.
 * The binding holds the target until unbind, which can run only once.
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

/** Fills TechIndicatorSelectorHorizontalView's @BindView fields and @OnClick handlers (what ButterKnife's processor would make). */
public class TechIndicatorSelectorHorizontalView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on this to reject a second call.
     */
    private TechIndicatorSelectorHorizontalView target;

    /**
     * The target parameter is final so the anonymous listeners can capture it. Each tap reaches
     * the target through this captured reference, not through the field above.
     */
    @UiThread
    public TechIndicatorSelectorHorizontalView_ViewBinding(final TechIndicatorSelectorHorizontalView target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the layout lacks the id or the view is not a
        // TextView, so the layout needs all twelve ids.
        target.tvMa = Utils.findRequiredViewAsType(source, R.id.tv_ma, "field 'tvMa'", TextView.class);
        target.tvMa.setOnClickListener(new DebouncingOnClickListener() {
            // ButterKnife's debouncing listener ignores a tap that arrives while an earlier
            // debounced tap is still being handled, so a quick double tap on any label runs its
            // handler only once.
            @Override
            public void doClick(View p0) {
                target.onMaClick();
            }
        });
        target.tvRsi = Utils.findRequiredViewAsType(source, R.id.tv_rsi, "field 'tvRsi'", TextView.class);
        target.tvRsi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRsiClick();
            }
        });
        target.tvKdj = Utils.findRequiredViewAsType(source, R.id.tv_kdj, "field 'tvKdj'", TextView.class);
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
        target.tvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tvVol'", TextView.class);
        target.tvVol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolClick();
            }
        });
        target.tvBoll = Utils.findRequiredViewAsType(source, R.id.tv_boll, "field 'tvBoll'", TextView.class);
        target.tvBoll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBollClick();
            }
        });
        // Handlers are called exactly as the target spells them: onDmiClick for tvDMI, onCCIClick
        // for tvCCI and onBBiClick for tvBBI. Renaming one on the target means changing its call
        // here.
        target.tvDMI = Utils.findRequiredViewAsType(source, R.id.tv_dmi, "field 'tvDMI'", TextView.class);
        target.tvDMI.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDmiClick();
            }
        });
        target.tvOBV = Utils.findRequiredViewAsType(source, R.id.tv_obv, "field 'tvOBV'", TextView.class);
        target.tvOBV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onObvClick();
            }
        });
        target.tvWMSR = Utils.findRequiredViewAsType(source, R.id.tv_wmsr, "field 'tvWMSR'", TextView.class);
        target.tvWMSR.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWmsrClick();
            }
        });
        target.tvCCI = Utils.findRequiredViewAsType(source, R.id.tv_cci, "field 'tvCCI'", TextView.class);
        target.tvCCI.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCCIClick();
            }
        });
        target.tvEma = Utils.findRequiredViewAsType(source, R.id.tv_ema, "field 'tvEma'", TextView.class);
        target.tvEma.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmaClick();
            }
        });
        target.tvBBI = Utils.findRequiredViewAsType(source, R.id.tv_bbi, "field 'tvBBI'", TextView.class);
        target.tvBBI.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBBiClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be nulled first while the labels are still
        // reached afterwards.
        TechIndicatorSelectorHorizontalView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each listener is removed before its field is nulled, since afterwards the label can no
        // longer be reached from here. Removal also stops a label still on screen from calling
        // into the cleared target.
        target.tvMa.setOnClickListener(null);
        target.tvMa = null;
        target.tvRsi.setOnClickListener(null);
        target.tvRsi = null;
        target.tvKdj.setOnClickListener(null);
        target.tvKdj = null;
        target.tvMacd.setOnClickListener(null);
        target.tvMacd = null;
        target.tvVol.setOnClickListener(null);
        target.tvVol = null;
        target.tvBoll.setOnClickListener(null);
        target.tvBoll = null;
        target.tvDMI.setOnClickListener(null);
        target.tvDMI = null;
        target.tvOBV.setOnClickListener(null);
        target.tvOBV = null;
        target.tvWMSR.setOnClickListener(null);
        target.tvWMSR = null;
        target.tvCCI.setOnClickListener(null);
        target.tvCCI = null;
        target.tvEma.setOnClickListener(null);
        target.tvEma = null;
        target.tvBBI.setOnClickListener(null);
        target.tvBBI = null;
    }
}
