/*
 * Typed binding for the frag_industry_tab layout, created by inflate from the layout resource or
 * by bind wrapping views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustryTabBinding extends MarketDataBinding {
  protected FragIndustryTabBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragIndustryTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_tab, root, attachToRoot);
  }

  /**
   * An existing binding on the view comes back unchanged; views not inflated from a binding layout
   * cause an exception.
   */
  public static FragIndustryTabBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
