/*
 * Typed binding for the frag_global_search_result layout, created either by inflate from the
 * resource or by bind over views inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragGlobalSearchResultBinding extends MarketDataBinding {
  protected FragGlobalSearchResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragGlobalSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_global_search_result, root, attachToRoot);
  }

  /**
   * An existing binding on the view is returned as is; a view not inflated from a binding layout
   * makes this throw.
   */
  public static FragGlobalSearchResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
