/*
 * Abstract binding for the ac_market_intradeday_finance layout with no view fields of its own;
 * both static factories hand the work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcMarketIntradedayFinanceBinding extends MarketDataBinding {
  protected AcMarketIntradedayFinanceBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout through DataBindingUtil; with attachToRoot true the new view is also added
   * to root.
   */
  public static AcMarketIntradedayFinanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_intradeday_finance, root, attachToRoot);
  }

  /**
   * Binds a view that is already inflated; the generic result is cast to this type, so the view
   * must come from this layout.
   */
  public static AcMarketIntradedayFinanceBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
