/*
 * Abstract binding for the stock_detail_score_progressbar_view layout; its static factories pass
 * that layout id to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailScoreProgressbarViewBinding extends MarketDataBinding {
  protected StockDetailScoreProgressbarViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true; the result type is
   * inferred from the return type.
   */
  public static StockDetailScoreProgressbarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_score_progressbar_view, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static StockDetailScoreProgressbarViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
