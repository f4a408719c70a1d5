/*
 * Abstract binding for R.layout.fragment_industrial_supply_chain, declaring no view fields of its
 * own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentIndustrialSupplyChainBinding extends MarketDataBinding {
  protected FragmentIndustrialSupplyChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout; generic inference casts the binding to this type, attaching only when
   * asked.
   */
  public static FragmentIndustrialSupplyChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_industrial_supply_chain, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentIndustrialSupplyChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
