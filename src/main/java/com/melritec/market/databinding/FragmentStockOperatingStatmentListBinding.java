/*
 * Gives the operating statment list fragment layout a typed binding, made either by inflating it
 * or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockOperatingStatmentListBinding extends MarketDataBinding {
  protected FragmentStockOperatingStatmentListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentStockOperatingStatmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_operating_statment_list, root, attachToRoot);
  }

  /**
   * Returns the binding for a view that was already inflated from this layout, so the view is not
   * inflated twice.
   */
  public static FragmentStockOperatingStatmentListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
