/*
 * Typed binding for the frag_global_search_default layout; inflate creates views and binding
 * together, while bind attaches to an existing tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragGlobalSearchDefaultBinding extends MarketDataBinding {
  protected FragGlobalSearchDefaultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the returned root is not yet in root and the caller adds it; root
   * then only supplies layout params.
   */
  public static FragGlobalSearchDefaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_global_search_default, root, attachToRoot);
  }

  public static FragGlobalSearchDefaultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
