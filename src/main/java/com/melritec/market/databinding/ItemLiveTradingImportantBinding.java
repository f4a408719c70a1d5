/*
 * Binding for the item_live_trading_important layout, made by inflating the layout or by taking
 * over a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemLiveTradingImportantBinding extends MarketDataBinding {
  protected ItemLiveTradingImportantBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The result type is inferred from the assignment, so the layout must map to this binding or the
   * cast fails.
   */
  public static ItemLiveTradingImportantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_live_trading_important, root, attachToRoot);
  }

  public static ItemLiveTradingImportantBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
