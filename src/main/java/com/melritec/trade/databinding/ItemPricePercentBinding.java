/*
 * Finds the price and percent texts of one price-menu row by id when it is constructed. Unlike
 * ItemInputPriceDealBinding, it does not tag the root view with itself. Every override is empty or
 * false, so the row's texts are set only by direct calls on tvPrice and tvPercent.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melritec.trade.R;

/** Binding of item_price_percent (a row of the price menu); binds no variables. */
public class ItemPricePercentBinding extends ViewDataBinding {
    public final TextView tvPrice;
    public final TextView tvPercent;

    public ItemPricePercentBinding(View root) {
        super((Object) null, root, 0);
        tvPrice = root.findViewById(R.id.tv_price);
        tvPercent = root.findViewById(R.id.tv_percent);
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
