/*
 * Gives typed access to the item_stock_detail_compare_score layout through two static factories.
 * Inflate builds a new view tree and bind wraps an existing one, and DataBindingUtil does the work
 * in both cases.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockDetailCompareScoreBinding extends MarketDataBinding {
  protected ItemStockDetailCompareScoreBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic DataBindingUtil.inflate result is narrowed to this type by the return type, and
   * root supplies the layout parameters.
   */
  public static ItemStockDetailCompareScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_detail_compare_score, root, attachToRoot);
  }

  public static ItemStockDetailCompareScoreBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
