/*
 * Typed binding for the frag_industry_sort_child layout; callers obtain it via inflate for fresh
 * views or via bind for a view tree built earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustrySortChildBinding extends MarketDataBinding {
  protected FragIndustrySortChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null parent is accepted; attachToRoot chooses between adding the new view to root and only
   * taking its layout params.
   */
  public static FragIndustrySortChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_sort_child, root, attachToRoot);
  }

  public static FragIndustrySortChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
