/*
 * Typed binding for the market_item_options_list_detail layout, whose static factories both
 * delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemOptionsListDetailBinding extends MarketDataBinding {
  protected MarketItemOptionsListDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true.
   */
  public static MarketItemOptionsListDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_options_list_detail, root, attachToRoot);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static MarketItemOptionsListDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
