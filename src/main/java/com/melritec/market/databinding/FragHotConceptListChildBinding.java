/*
 * Typed binding for the frag_hot_concept_list_child layout; inflate builds it from the layout
 * resource and bind attaches it to views already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragHotConceptListChildBinding extends MarketDataBinding {
  protected FragHotConceptListChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragHotConceptListChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_hot_concept_list_child, root, attachToRoot);
  }

  /**
   * Views that already have a binding give that one back; views from a layout without binding
   * cause DataBindingUtil.bind to throw.
   */
  public static FragHotConceptListChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
