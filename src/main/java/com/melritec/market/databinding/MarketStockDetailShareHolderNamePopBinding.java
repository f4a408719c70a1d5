/*
 * Typed access to the popup layout market_stock_detail_share_holder_name_pop: inflate builds the
 * popup's views and binding, and bind attaches to views already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketStockDetailShareHolderNamePopBinding extends MarketDataBinding {
  protected MarketStockDetailShareHolderNamePopBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the returned root view is unattached and root only supplies layout
   * parameters.
   */
  public static MarketStockDetailShareHolderNamePopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_share_holder_name_pop, root, attachToRoot);
  }

  public static MarketStockDetailShareHolderNamePopBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
