/*
 * Abstract binding for the market_layout_supply_chain_plate_stockdetail layout, whose static
 * factories delegate to DataBindingUtil, which inflates the layout or binds an existing view and
 * returns the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketLayoutSupplyChainPlateStockdetailBinding extends MarketDataBinding {
  protected MarketLayoutSupplyChainPlateStockdetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout resource, adding it to root only when attachToRoot is true, and
   * casts the generic result to this type.
   */
  public static MarketLayoutSupplyChainPlateStockdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_layout_supply_chain_plate_stockdetail, root, attachToRoot);
  }

  /**
   * Binds an already inflated view of this layout.
   */
  public static MarketLayoutSupplyChainPlateStockdetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
