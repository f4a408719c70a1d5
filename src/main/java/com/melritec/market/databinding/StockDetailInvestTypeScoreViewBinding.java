/*
 * Abstract binding for the stock_detail_invest_type_score_view layout; the static factories pass
 * that layout id to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailInvestTypeScoreViewBinding extends MarketDataBinding {
  protected StockDetailInvestTypeScoreViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the result type
   * is inferred from the return type.
   */
  public static StockDetailInvestTypeScoreViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_invest_type_score_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout rather than creating a new one.
   */
  public static StockDetailInvestTypeScoreViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
