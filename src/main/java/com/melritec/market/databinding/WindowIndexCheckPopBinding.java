/*
 * Typed entry to the window_index_check_pop layout: inflate creates the popup's tree, while bind
 * wraps a popup view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class WindowIndexCheckPopBinding extends MarketDataBinding {
  protected WindowIndexCheckPopBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static WindowIndexCheckPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is inferred as this type; root may supply layout parameters even when
    // nothing is attached to it.
    return DataBindingUtil.inflate(inflater, R.layout.window_index_check_pop, root, attachToRoot);
  }

  public static WindowIndexCheckPopBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
