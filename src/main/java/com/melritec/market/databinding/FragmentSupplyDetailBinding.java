/*
 * Gives the supply detail fragment layout a typed binding, created by inflation or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentSupplyDetailBinding extends MarketDataBinding {
  protected FragmentSupplyDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the view is added to root before it is returned.
   */
  public static FragmentSupplyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_supply_detail, root, attachToRoot);
  }

  public static FragmentSupplyDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
