/*
 * Binding type for R.layout.market_industry_chain_fragment, created either by inflating a fresh
 * view tree or by binding one that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketIndustryChainFragmentBinding extends MarketDataBinding {
  protected MarketIndustryChainFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view joins root; with false, root only lends layout
   * parameters.
   */
  public static MarketIndustryChainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_industry_chain_fragment, root, attachToRoot);
  }

  /**
   * The inferred generic result is cast to this type, so a view from a different binding layout
   * throws ClassCastException.
   */
  public static MarketIndustryChainFragmentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
