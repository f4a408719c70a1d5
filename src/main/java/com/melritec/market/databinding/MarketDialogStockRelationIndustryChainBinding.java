/*
 * Typed access to a single layout with no view fields declared. Both static factories defer to
 * DataBindingUtil, which maps the layout id to its concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogStockRelationIndustryChainBinding extends MarketDataBinding {
  protected MarketDialogStockRelationIndustryChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With a null root and attachToRoot false, the returned tree is detached and must be attached by
   * the caller.
   */
  public static MarketDialogStockRelationIndustryChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_stock_relation_industry_chain, root, attachToRoot);
  }

  /**
   * If a binding is already stored on the view, that one is returned. Otherwise an untagged view
   * throws IllegalArgumentException.
   */
  public static MarketDialogStockRelationIndustryChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
