/*
 * Typed binding for activity_stock_industry_chain_detail. inflate creates the tree from that
 * layout, and bind wraps a tree that already exists; both delegate to DataBindingUtil and return
 * this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockIndustryChainDetailBinding extends MarketDataBinding {
  /**
   * The observable field count is forwarded from the subclass, which gives 0.
   */
  protected ActivityStockIndustryChainDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only shapes layout parameters and the view stays detached.
   */
  public static ActivityStockIndustryChainDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_industry_chain_detail, root, attachToRoot);
  }

  /**
   * If view already has a binding, that same binding is returned.
   */
  public static ActivityStockIndustryChainDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
