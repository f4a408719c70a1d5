/*
 * Abstract binding for R.layout.fragment_option_trade_stat that adds no view fields, only static
 * factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentOptionTradeStatBinding extends MarketDataBinding {
  protected FragmentOptionTradeStatBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, attaching only if attachToRoot is true; generic inference casts the
   * result.
   */
  public static FragmentOptionTradeStatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_option_trade_stat, root, attachToRoot);
  }

  /**
   * Returns the binding for an already inflated view.
   */
  public static FragmentOptionTradeStatBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
