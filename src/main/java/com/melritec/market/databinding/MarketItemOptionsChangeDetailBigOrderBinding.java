/*
 * Typed binding for the market_item_options_change_detail_big_order layout; both static factories
 * hand creation to DataBindingUtil and return its concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemOptionsChangeDetailBigOrderBinding extends MarketDataBinding {
  protected MarketItemOptionsChangeDetailBigOrderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it there only when attachToRoot is true.
   */
  public static MarketItemOptionsChangeDetailBigOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_options_change_detail_big_order, root, attachToRoot);
  }

  /**
   * Wraps a view inflated earlier from this layout.
   */
  public static MarketItemOptionsChangeDetailBigOrderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
