/*
 * Abstract binding for R.layout.fragment_arbitrage that adds no view fields, only static
 * factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentArbitrageBinding extends MarketDataBinding {
  protected FragmentArbitrageBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view stays detached.
   */
  public static FragmentArbitrageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_arbitrage, root, attachToRoot);
  }

  /**
   * Returns the binding for a view already inflated from this layout.
   */
  public static FragmentArbitrageBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
