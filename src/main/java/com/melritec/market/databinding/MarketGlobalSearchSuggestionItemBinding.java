/*
 * Typed access to the global search suggestion item layout: inflate builds views plus binding,
 * while bind wraps a root view already inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketGlobalSearchSuggestionItemBinding extends MarketDataBinding {
  protected MarketGlobalSearchSuggestionItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketGlobalSearchSuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, so root must then be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.market_global_search_suggestion_item, root, attachToRoot);
  }

  public static MarketGlobalSearchSuggestionItemBinding bind(View view) {
    // The view must be this layout's root; a binding already tagged on it is returned instead of a
    // new one.
    return DataBindingUtil.bind(view);
  }
}
