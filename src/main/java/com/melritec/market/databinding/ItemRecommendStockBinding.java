/*
 * Abstract binding for the item_recommend_stock layout; instances come only through inflate or
 * bind, both handing the work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRecommendStockBinding extends MarketDataBinding {
  protected ItemRecommendStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRecommendStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recommend_stock, root, attachToRoot);
  }

  /**
   * Expects the root view of this layout; DataBindingUtil's generic value is cast to this binding
   * type when the method returns.
   */
  public static ItemRecommendStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
