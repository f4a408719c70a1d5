/*
 * Abstract binding for the market_view_detail_no_quote_base_info_new layout. Callers inflate that
 * layout or bind an already inflated view through the two static factories, which return this
 * type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewDetailNoQuoteBaseInfoNewBinding extends MarketDataBinding {
  protected MarketViewDetailNoQuoteBaseInfoNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketViewDetailNoQuoteBaseInfoNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_detail_no_quote_base_info_new, root, attachToRoot);
  }

  /**
   * Reuses any binding already tied to the view; otherwise it creates one from the layout tag
   * stored on the view.
   */
  public static MarketViewDetailNoQuoteBaseInfoNewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
