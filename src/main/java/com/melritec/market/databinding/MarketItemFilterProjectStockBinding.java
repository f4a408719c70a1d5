/*
 * Binding type for R.layout.market_item_filter_project_stock; both static factories delegate to
 * DataBindingUtil to produce the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFilterProjectStockBinding extends MarketDataBinding {
  protected MarketItemFilterProjectStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the new view is not
   * attached.
   */
  public static MarketItemFilterProjectStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_filter_project_stock, root, attachToRoot);
  }

  /**
   * The result is cast to this class; passing a view from a different binding layout throws
   * ClassCastException.
   */
  public static MarketItemFilterProjectStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
