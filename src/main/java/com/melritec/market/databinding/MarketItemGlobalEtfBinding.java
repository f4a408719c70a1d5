/*
 * Binding type for R.layout.market_item_global_etf; its static factories rely on DataBindingUtil
 * for construction.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemGlobalEtfBinding extends MarketDataBinding {
  protected MarketItemGlobalEtfBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the view stays unattached.
   */
  public static MarketItemGlobalEtfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_global_etf, root, attachToRoot);
  }

  /**
   * The result is cast to this class; a view of another binding layout throws ClassCastException.
   */
  public static MarketItemGlobalEtfBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
