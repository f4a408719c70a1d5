/*
 * Abstract binding for the market_stock_detail_analyst_rating_view layout, whose static factories
 * delegate to DataBindingUtil, which inflates the layout or binds an existing view and returns the
 * concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailAnalystRatingViewBinding extends MarketDataBinding {
  protected MarketStockDetailAnalystRatingViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout resource into root, attaching it only when attachToRoot is true, and
   * casts the result to this type.
   */
  public static MarketStockDetailAnalystRatingViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_analyst_rating_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketStockDetailAnalystRatingViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
