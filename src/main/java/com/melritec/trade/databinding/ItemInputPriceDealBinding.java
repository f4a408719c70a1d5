/*
 * The constructor finds the bar's root, icon and three price texts by id once. Then setRootTag
 * tags the root view with this binding, so the binding can be found again from that view. With no
 * variables or observed fields, every override is empty or answers false.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melritec.trade.R;

/** Binding of item_input_price_deal (the keyboard bar's last, bid and ask prices); binds no variables. */
public class ItemInputPriceDealBinding extends ViewDataBinding {
    public final LinearLayout llRoot;
    public final ImageView ivIcon;
    public final TextView tvLastDone;
    public final TextView tvBuyOne;
    public final TextView tvSellOne;

    public ItemInputPriceDealBinding(View root) {
        super((Object) null, root, 0);
        llRoot = root.findViewById(R.id.ll_root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvLastDone = root.findViewById(R.id.tv_last_done);
        tvBuyOne = root.findViewById(R.id.tv_buy_one);
        tvSellOne = root.findViewById(R.id.tv_sell_one);
        // Runs after every lookup, so the binding's fields are already set by the time it can be
        // reached through the root view's tag.
        setRootTag(root);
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
