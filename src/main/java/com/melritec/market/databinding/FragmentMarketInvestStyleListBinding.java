/*
 * Abstract binding for R.layout.fragment_market_invest_style_list, declaring no view fields and
 * exposing static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentMarketInvestStyleListBinding extends MarketDataBinding {
  protected FragmentMarketInvestStyleListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout; generic inference casts the returned binding to this type.
   */
  public static FragmentMarketInvestStyleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_market_invest_style_list, root, attachToRoot);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static FragmentMarketInvestStyleListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
