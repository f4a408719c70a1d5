/*
 * Binding for the item_industry_parent layout, created either through inflate for new views or
 * through bind for existing ones.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndustryParentBinding extends MarketDataBinding {
  protected ItemIndustryParentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id is fixed here, so callers only choose the parent and whether to attach the view.
   */
  public static ItemIndustryParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_industry_parent, root, attachToRoot);
  }

  public static ItemIndustryParentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
