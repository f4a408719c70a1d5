/*
 * Typed access to the stock_new_detailview_lb_score layout, without child view fields; a binding
 * is obtained by inflating the layout or by binding a view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewLbScoreBinding extends MarketDataBinding {
  protected StockNewDetailviewLbScoreBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewLbScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_lb_score, root, attachToRoot);
  }

  /**
   * Throws when the view was not inflated from a data-binding layout, since no binding exists or
   * can be made for it.
   */
  public static StockNewDetailviewLbScoreBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
