/*
 * Keeps direct references to the quick ticket's views, resolved once by id from an already
 * inflated root, plus a proxy for a ViewStub that holds the intraday section. It registers no
 * observable fields and binds no variables, so the ViewDataBinding overrides do nothing and
 * callers set every view themselves.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melritec.mdtrade.widget.normal.DealCapitalAccountView;
import com.melritec.mdtrade.widget.normal.DealLongTermView;
import com.melritec.mdtrade.widget.normal.DealQuickPriceInputView;
import com.melritec.mdtrade.widget.normal.DealQuickQtyAmountInputView;
import com.melritec.mdtrade.widget.normal.DealQuickQtyInputView;
import com.melritec.mdtrade.widget.quick.DealQuickPlaceOrderView;
import com.melritec.mdtrade.widget.quick.DealQuickTotalAmountView;
import com.melritec.mdtrade.widget.quick.DealQuickTypeSwitchView;
import com.melritec.trade.R;

/** Binding of market_fragment_quick_deal2 (the quick ticket); binds no variables. */
public class MarketFragmentQuickDeal2Binding extends ViewDataBinding {
    /**
     * Quick ticket widgets. The types, not the names, tell what each view is:
     * deal_quick_outside_rth is a DealQuickTypeSwitchView and deal_quick_extra is a
     * DealQuickPlaceOrderView.
     */
    public final DealCapitalAccountView dealQuickAccount;
    public final LinearLayout normalDealContent;
    public final DealQuickTypeSwitchView dealQuickOutsideRth;
    public final DealQuickPriceInputView dealQuickPrice;
    public final DealQuickQtyInputView dealQuickQty;
    public final DealQuickQtyAmountInputView dealQuickQtyAmount;
    public final DealLongTermView dealQuickSetting;
    public final DealQuickTotalAmountView dealQuickInfo;
    public final DealQuickPlaceOrderView dealQuickExtra;
    public final ViewStubProxy intradayStub;
    public final View intradayEntry;
    public final View operationGuide;

    public MarketFragmentQuickDeal2Binding(View root) {
        super((Object) null, root, 0);
        dealQuickAccount = root.findViewById(R.id.deal_quick_account);
        normalDealContent = root.findViewById(R.id.normal_deal_content);
        dealQuickOutsideRth = root.findViewById(R.id.deal_quick_outside_rth);
        dealQuickPrice = root.findViewById(R.id.deal_quick_price);
        dealQuickQty = root.findViewById(R.id.deal_quick_qty);
        dealQuickQtyAmount = root.findViewById(R.id.deal_quick_qty_amount);
        dealQuickSetting = root.findViewById(R.id.deal_quick_setting);
        dealQuickInfo = root.findViewById(R.id.deal_quick_info);
        dealQuickExtra = root.findViewById(R.id.deal_quick_extra);
        // Wraps the view found by intraday_stub; the cast needs that id to be a ViewStub in the
        // layout. The stub's content joins the hierarchy only when the stub is inflated, and at
        // that point the ViewStub removes itself from the tree. Later access should therefore go
        // through the proxy rather than keep the stub.
        intradayStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.intraday_stub));
        intradayEntry = root.findViewById(R.id.intraday_entry);
        operationGuide = root.findViewById(R.id.operation_guide);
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
