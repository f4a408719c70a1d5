/*
 * Typed access to the industry_roe_info layout, with two ways in: inflate for fresh views, bind
 * for a view tree that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryRoeInfoBinding extends MarketDataBinding {
  protected IndustryRoeInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id decides which binding class is produced, matching this return type.
   */
  public static IndustryRoeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_roe_info, root, attachToRoot);
  }

  public static IndustryRoeInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
