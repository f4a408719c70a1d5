/*
 * Gives the industry info title layout a typed binding, created by inflating it or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class IndustryInfoTitleBinding extends MarketDataBinding {
  protected IndustryInfoTitleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the new view becomes a child of root.
   */
  public static IndustryInfoTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.industry_info_title, root, attachToRoot);
  }

  public static IndustryInfoTitleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
