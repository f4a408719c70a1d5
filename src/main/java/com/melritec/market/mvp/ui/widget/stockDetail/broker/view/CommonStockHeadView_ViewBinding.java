/*
 * Fills six CommonStockHeadView fields from the source view by id: the core layout and the change,
 * code, name, price and tag texts. Each lookup throws, naming its field, if the id is missing or
 * has another type. unbind may run once and clears only this binding's reference to the target,
 * whose fields keep their views.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melritec.market.R;
import skin.support.widget.SkinCompatRelativeLayout;

/** Fills CommonStockHeadView's @BindView fields (what ButterKnife's processor would make). */
public class CommonStockHeadView_ViewBinding implements Unbinder {
    private CommonStockHeadView target;

    @UiThread
    public CommonStockHeadView_ViewBinding(CommonStockHeadView target, View source) {
        this.target = target;
        target.mCoreVg = Utils.findRequiredViewAsType(source, R.id.core_vg, "field 'mCoreVg'", SkinCompatRelativeLayout.class);
        target.mStockChange = Utils.findRequiredViewAsType(source, R.id.stockChange, "field 'mStockChange'", TextView.class);
        target.mStockCode = Utils.findRequiredViewAsType(source, R.id.stockCode, "field 'mStockCode'", TextView.class);
        target.mStockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'mStockName'", TextView.class);
        target.mStockPrice = Utils.findRequiredViewAsType(source, R.id.stockPrice, "field 'mStockPrice'", TextView.class);
        target.mStockTag = Utils.findRequiredViewAsType(source, R.id.stockTag, "field 'mStockTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks a binding already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
