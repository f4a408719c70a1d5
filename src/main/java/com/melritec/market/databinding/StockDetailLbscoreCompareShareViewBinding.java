/*
 * Abstract binding for the stock_detail_lbscore_compare_share_view layout; both static factories
 * pass that layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailLbscoreCompareShareViewBinding extends MarketDataBinding {
  protected StockDetailLbscoreCompareShareViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true; the binding type
   * is inferred from the return type.
   */
  public static StockDetailLbscoreCompareShareViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_lbscore_compare_share_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static StockDetailLbscoreCompareShareViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
