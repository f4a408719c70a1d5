/*
 * Binding for the item_industry_profile_rank layout, reached by inflating that layout or by
 * wrapping a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndustryProfileRankBinding extends MarketDataBinding {
  protected ItemIndustryProfileRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is allowed when attachToRoot is false, though the view then gets no parent layout
   * params.
   */
  public static ItemIndustryProfileRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_industry_profile_rank, root, attachToRoot);
  }

  public static ItemIndustryProfileRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
