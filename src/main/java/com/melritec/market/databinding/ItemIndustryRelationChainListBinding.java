/*
 * Binding for the item_industry_relation_chain_list layout, created by inflating that layout or by
 * wrapping a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemIndustryRelationChainListBinding extends MarketDataBinding {
  protected ItemIndustryRelationChainListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If item_industry_relation_chain_list maps to a different binding type, the inferred cast to
   * this type fails at the call site.
   */
  public static ItemIndustryRelationChainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_industry_relation_chain_list, root, attachToRoot);
  }

  public static ItemIndustryRelationChainListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
