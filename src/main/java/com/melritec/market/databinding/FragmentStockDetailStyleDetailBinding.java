/*
 * Gives the style detail fragment layout a typed binding, built either by inflating that layout or
 * by wrapping a view that was inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockDetailStyleDetailBinding extends MarketDataBinding {
  protected FragmentStockDetailStyleDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the new view is added to root before the binding is returned.
   */
  public static FragmentStockDetailStyleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_detail_style_detail, root, attachToRoot);
  }

  public static FragmentStockDetailStyleDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
