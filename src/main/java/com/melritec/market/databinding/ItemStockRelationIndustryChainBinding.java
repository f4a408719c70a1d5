/*
 * Typed data binding for item_stock_relation_industry_chain; the inflate and bind factories
 * delegate to DataBindingUtil, which constructs the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockRelationIndustryChainBinding extends MarketDataBinding {
  protected ItemStockRelationIndustryChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes only layout parameters to the inflated view.
   */
  public static ItemStockRelationIndustryChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_relation_industry_chain, root, attachToRoot);
  }

  /**
   * Reuses the binding already attached to the view, if one exists.
   */
  public static ItemStockRelationIndustryChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
