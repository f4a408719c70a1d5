/*
 * Abstract binding for the stock_board_info layout; both static factories pass that layout id to
 * DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockBoardInfoBinding extends MarketDataBinding {
  protected StockBoardInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true; the binding type is
   * inferred from the return.
   */
  public static StockBoardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_board_info, root, attachToRoot);
  }

  /**
   * Wraps an already inflated view from this layout.
   */
  public static StockBoardInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
