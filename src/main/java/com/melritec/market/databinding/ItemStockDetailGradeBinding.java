/*
 * Typed binding for the item_stock_detail_grade layout. Both the inflate and bind factories
 * delegate to DataBindingUtil and hand back this abstract type, which declares no fields.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailGradeBinding extends MarketDataBinding {
  protected ItemStockDetailGradeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemStockDetailGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_grade, root, attachToRoot);
  }

  /**
   * Expects a view inflated from item_stock_detail_grade; generic inference supplies the cast to
   * this type.
   */
  public static ItemStockDetailGradeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
