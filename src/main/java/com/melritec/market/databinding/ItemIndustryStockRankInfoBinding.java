/*
 * Binding for the item_industry_stock_rank_info layout, obtained via inflate for a new view or via
 * bind for an existing one.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndustryStockRankInfoBinding extends MarketDataBinding {
  protected ItemIndustryStockRankInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false the caller must add it.
   */
  public static ItemIndustryStockRankInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_industry_stock_rank_info, root, attachToRoot);
  }

  public static ItemIndustryStockRankInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
