/*
 * Typed binding for the frag_market_module_sort_child layout, with two ways in: inflate the layout
 * anew or bind a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragMarketModuleSortChildBinding extends MarketDataBinding {
  protected FragMarketModuleSortChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is allowed; the view then gets no parent layout params.
   */
  public static FragMarketModuleSortChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_market_module_sort_child, root, attachToRoot);
  }

  public static FragMarketModuleSortChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
