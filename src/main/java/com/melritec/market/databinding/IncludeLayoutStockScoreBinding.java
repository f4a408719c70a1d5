/*
 * Gives the stock score include layout a typed binding, created by inflating the layout or by
 * binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IncludeLayoutStockScoreBinding extends MarketDataBinding {
  protected IncludeLayoutStockScoreBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the inflated view is added to root before it is returned.
   */
  public static IncludeLayoutStockScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.include_layout_stock_score, root, attachToRoot);
  }

  public static IncludeLayoutStockScoreBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
