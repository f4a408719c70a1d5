/*
 * Typed access to the stock_recommend_view layout, which exposes no child views; callers inflate
 * the layout through this class or obtain the binding of a view inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockRecommendViewBinding extends MarketDataBinding {
  protected StockRecommendViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the returned root view stays
   * detached.
   */
  public static StockRecommendViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_recommend_view, root, attachToRoot);
  }

  public static StockRecommendViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
