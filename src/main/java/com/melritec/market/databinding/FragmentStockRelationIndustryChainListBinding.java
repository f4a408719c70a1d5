/*
 * Gives the relation industry chain list fragment layout a typed binding, obtained by inflating
 * the layout or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockRelationIndustryChainListBinding extends MarketDataBinding {
  protected FragmentStockRelationIndustryChainListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters and the view is left
   * unattached.
   */
  public static FragmentStockRelationIndustryChainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_relation_industry_chain_list, root, attachToRoot);
  }

  public static FragmentStockRelationIndustryChainListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
