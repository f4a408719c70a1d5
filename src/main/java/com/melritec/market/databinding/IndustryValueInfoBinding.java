/*
 * Binding type for the industry_value_info layout, created either by inflating the layout or by
 * binding a root view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryValueInfoBinding extends MarketDataBinding {
  protected IndustryValueInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static IndustryValueInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_value_info, root, attachToRoot);
  }

  /**
   * Returns the existing binding for view if one is tagged, else creates it.
   */
  public static IndustryValueInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
