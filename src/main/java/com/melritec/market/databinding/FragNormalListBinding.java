/*
 * Typed binding for the frag_normal_list layout, offering inflation of a new view tree or binding
 * of an existing one through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragNormalListBinding extends MarketDataBinding {
  protected FragNormalListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragNormalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_normal_list, root, attachToRoot);
  }

  /**
   * Use this when the view was inflated from frag_normal_list by other means.
   */
  public static FragNormalListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
