/*
 * Abstract binding for the stock_detail_new_include_title_bar layout; both static factories hand
 * that layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailNewIncludeTitleBarBinding extends MarketDataBinding {
  protected StockDetailNewIncludeTitleBarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the result type
   * comes from inference on the return type.
   */
  public static StockDetailNewIncludeTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_new_include_title_bar, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a fresh one.
   */
  public static StockDetailNewIncludeTitleBarBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
