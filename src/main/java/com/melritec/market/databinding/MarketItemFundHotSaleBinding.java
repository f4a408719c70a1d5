/*
 * Binding type for R.layout.market_item_fund_hot_sale; both static factories delegate to
 * DataBindingUtil to build it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFundHotSaleBinding extends MarketDataBinding {
  protected MarketItemFundHotSaleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes only layout parameters and the view stays detached.
   */
  public static MarketItemFundHotSaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_fund_hot_sale, root, attachToRoot);
  }

  /**
   * The inferred result is cast to this class, so a view from another binding layout throws
   * ClassCastException.
   */
  public static MarketItemFundHotSaleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
