/*
 * Abstract binding for the market_view_detail_no_quote_query layout, with static inflate and bind
 * factories that delegate to DataBindingUtil and return the result as this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewDetailNoQuoteQueryBinding extends MarketDataBinding {
  protected MarketViewDetailNoQuoteQueryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewDetailNoQuoteQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_detail_no_quote_query, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view if one exists; otherwise it builds one.
   */
  public static MarketViewDetailNoQuoteQueryBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
