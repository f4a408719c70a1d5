/*
 * Binding for the item_market_stockdetail_concept layout, made by inflating the layout or by
 * taking over a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketStockdetailConceptBinding extends MarketDataBinding {
  protected ItemMarketStockdetailConceptBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemMarketStockdetailConceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_stockdetail_concept, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view when there is one, otherwise builds one from
   * its layout root.
   */
  public static ItemMarketStockdetailConceptBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
