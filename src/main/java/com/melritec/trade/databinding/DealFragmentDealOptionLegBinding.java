/*
 * The constructor passes no binding component and zero local fields to ViewDataBinding, then looks
 * up legTopInfoView by id once. Every override is empty or answers false, so refreshing or
 * invalidating this binding never touches the view; callers work on legTopInfoView directly.
 */
package com.melritec.trade.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melritec.mdtrade.widget.normal.DealOptionLegTopInfoView;
import com.melritec.trade.R;

/** Binding of deal_fragment_deal_option_leg (the option strategy ticket); binds no variables. */
public class DealFragmentDealOptionLegBinding extends ViewDataBinding {
    public final DealOptionLegTopInfoView legTopInfoView;

    public DealFragmentDealOptionLegBinding(View root) {
        super((Object) null, root, 0);
        legTopInfoView = root.findViewById(R.id.deal_option_leg_top_info);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
