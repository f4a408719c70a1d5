/*
 * Typed entry to the window_index_pop layout: inflate makes the popup content, and bind wraps
 * content already built from that layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class WindowIndexPopBinding extends MarketDataBinding {
  protected WindowIndexPopBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static WindowIndexPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout resource is fixed, so callers pick only the parent and whether inflation attaches
    // to it.
    return DataBindingUtil.inflate(inflater, R.layout.window_index_pop, root, attachToRoot);
  }

  public static WindowIndexPopBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
