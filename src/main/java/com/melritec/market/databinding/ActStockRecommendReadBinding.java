/*
 * Abstract binding for the act_stock_recommend_read layout with no view fields; both factories
 * delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActStockRecommendReadBinding extends MarketDataBinding {
  protected ActStockRecommendReadBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; attachToRoot true also adds the new view to root.
   */
  public static ActStockRecommendReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_stock_recommend_read, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so the view has to come from this layout.
   */
  public static ActStockRecommendReadBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
