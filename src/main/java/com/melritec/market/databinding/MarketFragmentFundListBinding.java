/*
 * Typed access to the fund list layout, by inflating it here or by binding a root view that was
 * inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentFundListBinding extends MarketDataBinding {
  protected MarketFragmentFundListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentFundListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives layout params and the view stays detached.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_fund_list, root, attachToRoot);
  }

  public static MarketFragmentFundListBinding bind(View view) {
    // Reuses the binding tagged on this root view if one exists.
    return DataBindingUtil.bind(view);
  }
}
