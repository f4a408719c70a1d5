/*
 * Wraps the item_stock_concept_tag layout in a typed binding. Both inflate and bind hand off to
 * DataBindingUtil and return this abstract type, which adds nothing beyond the two factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockConceptTagBinding extends MarketDataBinding {
  protected ItemStockConceptTagBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root gives the inflated view its layout parameters, and when attachToRoot is true the view is
   * also added under root.
   */
  public static ItemStockConceptTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_concept_tag, root, attachToRoot);
  }

  public static ItemStockConceptTagBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
