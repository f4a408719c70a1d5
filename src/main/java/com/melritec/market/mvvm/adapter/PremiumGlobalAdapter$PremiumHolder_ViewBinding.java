/*
 * Binding happens once, in the constructor, and is undone once, in unbind. The target reference
 * guards between the two.
 */
package com.melritec.market.mvvm.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.market.R;
import com.melritec.market.widget.StockListItemView;

/** Binds the premium row's view field by id (what ButterKnife makes for PremiumHolder). */
public class PremiumGlobalAdapter$PremiumHolder_ViewBinding implements Unbinder {
    private PremiumGlobalAdapter.PremiumHolder target;

    @UiThread
    public PremiumGlobalAdapter$PremiumHolder_ViewBinding(PremiumGlobalAdapter.PremiumHolder target, View source) {
        this.target = target;
        // Throws if the row view has no child with this id or that child is not a
        // StockListItemView. The string names the field in that error.
        target.stockListItemView = Utils.findRequiredViewAsType(source, R.id.stockListItemView, "field 'stockListItemView'", StockListItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PremiumGlobalAdapter.PremiumHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.stockListItemView = null;
    }
}
