/*
 * Connects MMFRecommendAdapter.MMFRecommendHolder's five text fields to one row's views and
 * releases them on unbind; there are no click bindings.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.wealth.R;

/** Binds the recommended fund row's view fields by id (what ButterKnife makes for MMFRecommendHolder). */
public class MMFRecommendAdapter$MMFRecommendHolder_ViewBinding implements Unbinder {
    private MMFRecommendAdapter.MMFRecommendHolder target;

    /**
     * Each id must exist under source as a TextView. A missing id or a view of another type
     * throws, and the error names the field.
     */
    @UiThread
    public MMFRecommendAdapter$MMFRecommendHolder_ViewBinding(MMFRecommendAdapter.MMFRecommendHolder target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_curency, "field 'mTvCurrency'", TextView.class);
        target.mTvPL = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPL'", TextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvBuyLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_limit, "field 'mTvBuyLimit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable after this.target is nulled. A null target
        // means unbind already ran, so a second call throws.
        MMFRecommendAdapter.MMFRecommendHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvName = null;
        target.mTvCurrency = null;
        target.mTvPL = null;
        target.mTvLabel = null;
        target.mTvBuyLimit = null;
    }
}
