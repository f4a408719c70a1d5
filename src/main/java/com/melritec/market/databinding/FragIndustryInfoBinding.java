/*
 * Typed binding for the frag_industry_info layout; inflate makes views and binding together, while
 * bind wraps a tree inflated beforehand.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustryInfoBinding extends MarketDataBinding {
  protected FragIndustryInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragIndustryInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_info, root, attachToRoot);
  }

  /**
   * If the view is already bound, that binding is returned; a view outside a binding layout makes
   * this call throw.
   */
  public static FragIndustryInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
