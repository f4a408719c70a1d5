/*
 * Typed access to the deep data layout: inflate creates views and binding together, while bind
 * attaches to an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentDeepDataBinding extends MarketDataBinding {
  protected MarketFragmentDeepDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentDeepDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the new view detached, using root only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_deep_data, root, attachToRoot);
  }

  public static MarketFragmentDeepDataBinding bind(View view) {
    // Returns the binding already tagged on the view, if present, instead of making a second one.
    return DataBindingUtil.bind(view);
  }
}
