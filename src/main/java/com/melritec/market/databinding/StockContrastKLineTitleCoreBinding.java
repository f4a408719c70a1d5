/*
 * Abstract binding for the stock_contrast_k_line_title_core layout; both static factories hand
 * that layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockContrastKLineTitleCoreBinding extends MarketDataBinding {
  protected StockContrastKLineTitleCoreBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true; the binding type
   * is inferred from the return.
   */
  public static StockContrastKLineTitleCoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_contrast_k_line_title_core, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  public static StockContrastKLineTitleCoreBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
