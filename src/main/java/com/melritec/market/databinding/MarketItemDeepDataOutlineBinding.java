/*
 * Binding type for R.layout.market_item_deep_data_outline; its static factories rely on
 * DataBindingUtil for construction.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemDeepDataOutlineBinding extends MarketDataBinding {
  protected MarketItemDeepDataOutlineBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the view joins root; with false, root only lends layout parameters.
   */
  public static MarketItemDeepDataOutlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_deep_data_outline, root, attachToRoot);
  }

  /**
   * The inferred result is cast to this class, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemDeepDataOutlineBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
