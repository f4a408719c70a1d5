/*
 * Typed binding for the frag_hot_concept_list layout: inflate produces views plus binding, and
 * bind wraps a view tree that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragHotConceptListBinding extends MarketDataBinding {
  protected FragHotConceptListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent may be null; when attachToRoot is true the inflated view is added to it
   * immediately.
   */
  public static FragHotConceptListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_hot_concept_list, root, attachToRoot);
  }

  public static FragHotConceptListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
