/*
 * Typed entry point to the stock_lb_score_share_content layout, exposing no view fields; the two
 * static methods either inflate the layout or bind to a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockLbScoreShareContentBinding extends MarketDataBinding {
  protected StockLbScoreShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockLbScoreShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_lb_score_share_content, root, attachToRoot);
  }

  /**
   * Throws if the view was not inflated from a data-binding layout, since no binding can be found
   * or built for it.
   */
  public static StockLbScoreShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
