/*
 * Typed binding for the frag_industry_list layout, produced by inflate from the resource or by
 * bind over an existing view tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustryListBinding extends MarketDataBinding {
  protected FragIndustryListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  public static FragIndustryListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_list, root, attachToRoot);
  }

  public static FragIndustryListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
