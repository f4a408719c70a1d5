/*
 * Abstract binding for the stock_contrast_k_line layout, whose static factories delegate to
 * DataBindingUtil with that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockContrastKLineBinding extends MarketDataBinding {
  protected StockContrastKLineBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates stock_contrast_k_line into root, attaching only if attachToRoot is true; the binding
   * type is inferred from the return type.
   */
  public static StockContrastKLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_contrast_k_line, root, attachToRoot);
  }

  /**
   * Wraps a view that already came from this layout.
   */
  public static StockContrastKLineBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
