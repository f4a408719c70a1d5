/*
 * Gives the hold fund fragment layout a typed binding, created by inflation or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockHoldFundBinding extends MarketDataBinding {
  protected FragmentStockHoldFundBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view becomes a child of root.
   */
  public static FragmentStockHoldFundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_hold_fund, root, attachToRoot);
  }

  public static FragmentStockHoldFundBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
