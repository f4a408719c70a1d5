/*
 * Gives the frg_market_all_new layout a typed binding, made by inflating it or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FrgMarketAllNewBinding extends MarketDataBinding {
  protected FrgMarketAllNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FrgMarketAllNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frg_market_all_new, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again.
   */
  public static FrgMarketAllNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
