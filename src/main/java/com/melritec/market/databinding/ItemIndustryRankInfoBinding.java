/*
 * Binding for the item_industry_rank_info layout, made by inflating the layout or by taking over a
 * view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndustryRankInfoBinding extends MarketDataBinding {
  protected ItemIndustryRankInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemIndustryRankInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_industry_rank_info, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view if present, otherwise builds one for this
   * layout's root view.
   */
  public static ItemIndustryRankInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
