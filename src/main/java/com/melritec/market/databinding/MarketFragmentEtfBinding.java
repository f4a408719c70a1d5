/*
 * Typed access to the ETF layout, through inflating fresh views or through binding a view already
 * in the hierarchy.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentEtfBinding extends MarketDataBinding {
  protected MarketFragmentEtfBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentEtfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; then it is used for nothing.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_etf, root, attachToRoot);
  }

  public static MarketFragmentEtfBinding bind(View view) {
    // The view must be this layout's root; a binding already on it is reused.
    return DataBindingUtil.bind(view);
  }
}
