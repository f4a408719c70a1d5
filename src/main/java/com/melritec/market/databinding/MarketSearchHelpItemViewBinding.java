/*
 * Abstract binding for the market_search_help_item_view layout; its static factories hand creation
 * to DataBindingUtil and return the binding cast to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketSearchHelpItemViewBinding extends MarketDataBinding {
  protected MarketSearchHelpItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true; otherwise root may be null.
   */
  public static MarketSearchHelpItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_search_help_item_view, root, attachToRoot);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static MarketSearchHelpItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
