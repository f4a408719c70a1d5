/*
 * Static helpers tie the industry_total_value_info layout to this binding type; the protected
 * constructor is reached only through subclasses.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryTotalValueInfoBinding extends MarketDataBinding {
  protected IndustryTotalValueInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated tree under root; false leaves attaching to the caller.
   */
  public static IndustryTotalValueInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_total_value_info, root, attachToRoot);
  }

  public static IndustryTotalValueInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
