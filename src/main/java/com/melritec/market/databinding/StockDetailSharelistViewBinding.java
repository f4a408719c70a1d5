/*
 * Abstract binding for the stock_detail_sharelist_view layout, whose static factories delegate to
 * DataBindingUtil with that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailSharelistViewBinding extends MarketDataBinding {
  protected StockDetailSharelistViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the binding type
   * is inferred from the return type.
   */
  public static StockDetailSharelistViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_sharelist_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static StockDetailSharelistViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
