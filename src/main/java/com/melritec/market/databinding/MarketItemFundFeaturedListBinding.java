/*
 * Binding type for R.layout.market_item_fund_featured_list, obtained by inflating the layout or by
 * binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFundFeaturedListBinding extends MarketDataBinding {
  protected MarketItemFundFeaturedListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static MarketItemFundFeaturedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_fund_featured_list, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type; a view from a different binding layout throws
   * ClassCastException.
   */
  public static MarketItemFundFeaturedListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
