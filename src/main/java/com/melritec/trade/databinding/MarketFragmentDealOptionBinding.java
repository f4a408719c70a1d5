/*
 * Holds direct references to the option ticket's views, resolved once by id when the binding is
 * built from an already inflated root. It extends ViewDataBinding but gives the superclass no
 * binding component and zero observable local fields, so the data binding machinery has nothing to
 * track. Every lifecycle override is therefore empty or returns false, and callers drive each view
 * through these fields themselves.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout;
import com.melritec.mdtrade.widget.normal.DealCapitalAccountView;
import com.melritec.mdtrade.widget.normal.DealDirectionNewSwitchView;
import com.melritec.mdtrade.widget.normal.DealOptionLegTopInfoView;
import com.melritec.mdtrade.widget.normal.DealOptionOrderBookView;
import com.melritec.mdtrade.widget.normal.DealPlaceOrderView;
import com.melritec.mdtrade.widget.normal.DealPriceInputView2;
import com.melritec.mdtrade.widget.normal.DealQuantityInputView2;
import com.melritec.mdtrade.widget.normal.DealQuotationView;
import com.melritec.mdtrade.widget.normal.DealTopTitleView;
import com.melritec.mdtrade.widget.normal.DealTotalAmountVIew;
import com.melritec.mdtrade.widget.normal.DealTypeSwitchView;
import com.melritec.mdtrade.widget.normal.TradeOptionProfitLostLineView;
import com.melritec.mdtrade.widget.quick.DealOptionBeforeAfterView;
import com.melritec.trade.R;

/** Binding of market_fragment_deal_option (the option ticket); binds no variables. */
public class MarketFragmentDealOptionBinding extends ViewDataBinding {
    /**
     * The drawer root and the frame around the ticket: content area, drag handle, top and bottom
     * bars and the input column. Ids differ from field names (drawerLayout comes from
     * deal_option_drawer), so search by id when tracing a field back to the layout.
     */
    public final TertiaryDrawerLayout drawerLayout;
    public final LinearLayout contentLayout;
    public final View dragHandle;
    public final LinearLayout topBar;
    public final FrameLayout bottomBar;
    public final LinearLayout inputLayout;
    /**
     * Ticket widgets, in the order of the lookups below. Several ids carry names the fields drop,
     * such as div_price for priceInput and view_option_chart_view for profitLossView.
     */
    public final DealTopTitleView titleView;
    public final FrameLayout noticeLayout;
    public final DealOptionLegTopInfoView legTopInfoView;
    public final DealQuotationView quotationView;
    public final DealOptionOrderBookView orderBookView;
    public final DealCapitalAccountView capitalAccountView;
    public final DealDirectionNewSwitchView directionSwitchView;
    public final DealTypeSwitchView typeSwitchView;
    public final DealPriceInputView2 priceInput;
    public final DealQuantityInputView2 quantityInput;
    public final DealOptionBeforeAfterView beforeAfterView;
    public final TradeOptionProfitLostLineView profitLossView;
    public final DealTotalAmountVIew totalAmountView;
    public final DealPlaceOrderView placeOrderView;

    /**
     * Expects a root that is already inflated; no inflating happens here. A view absent from the
     * layout leaves its field null, because findViewById returns null.
     */
    public MarketFragmentDealOptionBinding(View root) {
        // A null binding component and 0 local fields mean no observable is registered, which is
        // why onFieldChange never has a change to report.
        super((Object) null, root, 0);
        drawerLayout = root.findViewById(R.id.deal_option_drawer);
        contentLayout = root.findViewById(R.id.content_layout);
        dragHandle = root.findViewById(R.id.drag_handle);
        topBar = root.findViewById(R.id.top_bar);
        bottomBar = root.findViewById(R.id.bottom_bar);
        inputLayout = root.findViewById(R.id.input_layout);
        titleView = root.findViewById(R.id.deal_title_view);
        noticeLayout = root.findViewById(R.id.notice_layout);
        legTopInfoView = root.findViewById(R.id.deal_option_leg_top_info);
        quotationView = root.findViewById(R.id.deal_quotation);
        orderBookView = root.findViewById(R.id.deal_option_order_book);
        capitalAccountView = root.findViewById(R.id.deal_capital_account_view);
        directionSwitchView = root.findViewById(R.id.deal_switch_direction);
        typeSwitchView = root.findViewById(R.id.deal_switch_type);
        priceInput = root.findViewById(R.id.div_price);
        quantityInput = root.findViewById(R.id.div_quantity);
        beforeAfterView = root.findViewById(R.id.deal_option_before_after);
        profitLossView = root.findViewById(R.id.view_option_chart_view);
        totalAmountView = root.findViewById(R.id.deal_total_amount);
        placeOrderView = root.findViewById(R.id.deal_place_order);
    }

    /**
     * Nothing is bound, so there is nothing to mark dirty.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, the data binding signal that this binding has no such variable.
     */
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
