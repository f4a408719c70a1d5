/*
 * Abstract binding type tied to one layout resource. inflate creates both views and binding in one
 * step, while bind wraps a view hierarchy already inflated from the same layout. Both go through
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogSimpleStockPickAddIndicatorBinding extends MarketDataBinding {
  protected MarketDialogSimpleStockPickAddIndicatorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated tree joins root. Otherwise root, possibly null, only
   * supplies layout parameters.
   */
  public static MarketDialogSimpleStockPickAddIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_simple_stock_pick_add_indicator, root, attachToRoot);
  }

  /**
   * Returns the binding already held in the view's tag when present. A view without a binding tag
   * causes IllegalArgumentException.
   */
  public static MarketDialogSimpleStockPickAddIndicatorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
