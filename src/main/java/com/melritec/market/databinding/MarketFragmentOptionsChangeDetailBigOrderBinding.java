/*
 * Typed access to the options change detail big order layout: inflate creates views and binding,
 * bind attaches to a root view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentOptionsChangeDetailBigOrderBinding extends MarketDataBinding {
  protected MarketFragmentOptionsChangeDetailBigOrderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentOptionsChangeDetailBigOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root, so root must not be null.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_options_change_detail_big_order, root, attachToRoot);
  }

  public static MarketFragmentOptionsChangeDetailBigOrderBinding bind(View view) {
    // The view must be this layout's root; an existing tagged binding is returned instead of a new
    // one.
    return DataBindingUtil.bind(view);
  }
}
