/*
 * Abstract binding for the item_recommend_invest_style_stock layout; both static factories
 * delegate to DataBindingUtil, which supplies the concrete binding instance.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRecommendInvestStyleStockBinding extends MarketDataBinding {
  protected ItemRecommendInvestStyleStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRecommendInvestStyleStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recommend_invest_style_stock, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout; the generic result DataBindingUtil returns is
   * cast to this binding type at the return.
   */
  public static ItemRecommendInvestStyleStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
