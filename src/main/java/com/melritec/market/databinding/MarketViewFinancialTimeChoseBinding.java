/*
 * Abstract binding for the market_view_financial_time_chose layout. Its two static factories
 * inflate that layout or bind an existing view, and both return the mapped binding cast to this
 * type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewFinancialTimeChoseBinding extends MarketDataBinding {
  protected MarketViewFinancialTimeChoseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id is fixed here, so the library always builds the binding registered for this
   * layout.
   */
  public static MarketViewFinancialTimeChoseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_financial_time_chose, root, attachToRoot);
  }

  public static MarketViewFinancialTimeChoseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
