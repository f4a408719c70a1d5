package com.melritec.trade.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of market_fragment_deal_stock (the stock ticket); the ticket looks its views up by id
 * (DealStockFragment), so none is bound here; binds no variables.
 */
public class MarketFragmentDealStockBinding extends ViewDataBinding {

    public MarketFragmentDealStockBinding(View root) {
        super((Object) null, root, 0);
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
