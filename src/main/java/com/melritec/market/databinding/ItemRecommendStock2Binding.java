/*
 * Abstract binding type for the item_recommend_stock2 layout; inflate creates a new view tree with
 * its binding, while bind wraps a view inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRecommendStock2Binding extends MarketDataBinding {
  protected ItemRecommendStock2Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root still supplies layout parameters but the caller must add the
   * returned root view to a parent itself.
   */
  public static ItemRecommendStock2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recommend_stock2, root, attachToRoot);
  }

  public static ItemRecommendStock2Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
