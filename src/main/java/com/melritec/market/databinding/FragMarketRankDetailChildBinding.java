/*
 * Typed binding for the frag_market_rank_detail_child layout; the two static factories either
 * inflate that layout or attach a binding to a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragMarketRankDetailChildBinding extends MarketDataBinding {
  protected FragMarketRankDetailChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id decides which binding class DataBindingUtil builds and returns here.
   */
  public static FragMarketRankDetailChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_market_rank_detail_child, root, attachToRoot);
  }

  public static FragMarketRankDetailChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
