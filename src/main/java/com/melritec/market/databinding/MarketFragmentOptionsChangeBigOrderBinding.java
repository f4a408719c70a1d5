/*
 * Typed access to the options change big order layout, by inflating it here or by binding a root
 * view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentOptionsChangeBigOrderBinding extends MarketDataBinding {
  protected MarketFragmentOptionsChangeBigOrderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentOptionsChangeBigOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached; root then only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_options_change_big_order, root, attachToRoot);
  }

  public static MarketFragmentOptionsChangeBigOrderBinding bind(View view) {
    // Reuses the binding already tagged on this root view rather than making a second one.
    return DataBindingUtil.bind(view);
  }
}
