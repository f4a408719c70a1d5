/*
 * Typed binding for the frag_search_community layout, reached by inflating the layout through
 * DataBindingUtil or by binding a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragSearchCommunityBinding extends MarketDataBinding {
  protected FragSearchCommunityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root still supplies the layout params for the new tree.
   */
  public static FragSearchCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_search_community, root, attachToRoot);
  }

  public static FragSearchCommunityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
