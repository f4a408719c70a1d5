/*
 * Typed binding for the frag_search_sharelist layout, offering an inflate factory for fresh trees
 * and a bind factory for views already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragSearchSharelistBinding extends MarketDataBinding {
  protected FragSearchSharelistBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragSearchSharelistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_search_sharelist, root, attachToRoot);
  }

  /**
   * The view passed in must come from frag_search_sharelist.
   */
  public static FragSearchSharelistBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
