/*
 * Typed binding for the frag_option_list_strategy layout, created either by inflating the layout
 * or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragOptionListStrategyBinding extends MarketDataBinding {
  protected FragOptionListStrategyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot true adds the new tree under root at once.
   */
  public static FragOptionListStrategyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_option_list_strategy, root, attachToRoot);
  }

  public static FragOptionListStrategyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
