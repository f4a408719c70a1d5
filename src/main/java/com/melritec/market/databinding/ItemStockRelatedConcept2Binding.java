/*
 * Gives typed data-binding access to item_stock_related_concept2; both static methods route
 * through DataBindingUtil, which builds the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockRelatedConcept2Binding extends MarketDataBinding {
  protected ItemStockRelatedConcept2Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot false keeps the inflated view out of root, which then only supplies
   * layout parameters.
   */
  public static ItemStockRelatedConcept2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_related_concept2, root, attachToRoot);
  }

  /**
   * A view that is already bound yields its existing binding.
   */
  public static ItemStockRelatedConcept2Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
