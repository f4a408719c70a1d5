package com.melritec.trade;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.trade.databinding.DealFragmentDealOptionLegBinding;
import com.melritec.trade.databinding.MarketFragmentQuickDeal2Binding;
import com.melritec.trade.databinding.ItemPricePercentBinding;
import com.melritec.trade.databinding.MarketViewPriceTraceTypeBinding;
import com.melritec.trade.databinding.MarketViewPriceTraceTypeSimpleBinding;
import com.melritec.trade.databinding.ItemInputPriceDealBinding;
import com.melritec.trade.databinding.ItemInputQtyDirectionBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The data-binding mapper of the trade module (made by the build's binding processor): a layout
 * with the tag "layout/NAME_0" is bound by its binding class. One line per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();
    private static final Map<Integer, Function<View, ViewDataBinding>> BINDERS = new HashMap<>();

    static {
        add("deal_fragment_deal_option_leg", R.layout.deal_fragment_deal_option_leg, DealFragmentDealOptionLegBinding::new);
        add("market_fragment_quick_deal2", R.layout.market_fragment_quick_deal2, MarketFragmentQuickDeal2Binding::new);
        add("item_price_percent", R.layout.item_price_percent, ItemPricePercentBinding::new);
        add("market_view_price_trace_type", R.layout.market_view_price_trace_type, MarketViewPriceTraceTypeBinding::new);
        add("market_view_price_trace_type_simple", R.layout.market_view_price_trace_type_simple, MarketViewPriceTraceTypeSimpleBinding::new);
        add("item_input_price_deal", R.layout.item_input_price_deal, ItemInputPriceDealBinding::new);
        add("item_input_qty_direction", R.layout.item_input_qty_direction, ItemInputQtyDirectionBinding::new);
    }

    private static void add(String name, int layoutId, Function<View, ViewDataBinding> binder) {
        LAYOUTS.put("layout/" + name + "_0", layoutId);
        BINDERS.put(layoutId, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Function<View, ViewDataBinding> binder = BINDERS.get(layoutId);
        Integer tagged = view.getTag() instanceof String ? LAYOUTS.get(view.getTag()) : null;
        return binder != null && tagged != null && tagged == layoutId ? binder.apply(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
