/*
 * Typed access to the followed stock list layout: inflate builds views and binding, bind wraps an
 * already inflated root view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentFollowStockListBinding extends MarketDataBinding {
  protected MarketFragmentFollowStockListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentFollowStockListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, so root must then be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_follow_stock_list, root, attachToRoot);
  }

  public static MarketFragmentFollowStockListBinding bind(View view) {
    // Looks up a binding already tagged on the view before creating one.
    return DataBindingUtil.bind(view);
  }
}
