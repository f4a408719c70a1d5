/*
 * Wraps the frag_market_discover layout in a typed data binding. The binding is created either by
 * inflating the layout or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragMarketDiscoverBinding extends MarketDataBinding {
  protected FragMarketDiscoverBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies the layout
   * params.
   */
  public static FragMarketDiscoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_market_discover, root, attachToRoot);
  }

  public static FragMarketDiscoverBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
