/*
 * Typed access to the intraday detail layout: inflate builds views and binding, bind wraps an
 * already inflated root view of that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentIntradedayDetailBinding extends MarketDataBinding {
  protected MarketFragmentIntradedayDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentIntradedayDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null because the new view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_intradeday_detail, root, attachToRoot);
  }

  public static MarketFragmentIntradedayDetailBinding bind(View view) {
    // Looks for a binding already tagged on the view before creating a new one.
    return DataBindingUtil.bind(view);
  }
}
