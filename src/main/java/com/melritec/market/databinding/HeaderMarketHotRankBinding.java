/*
 * Gives the hot rank header layout a typed binding, built by inflating it or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderMarketHotRankBinding extends MarketDataBinding {
  protected HeaderMarketHotRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the new view is added to root.
   */
  public static HeaderMarketHotRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_market_hot_rank, root, attachToRoot);
  }

  public static HeaderMarketHotRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
