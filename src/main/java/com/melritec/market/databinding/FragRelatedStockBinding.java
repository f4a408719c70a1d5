/*
 * Typed binding for the frag_related_stock layout, obtained through DataBindingUtil either by
 * inflating that layout or by binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragRelatedStockBinding extends MarketDataBinding {
  protected FragRelatedStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragRelatedStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_related_stock, root, attachToRoot);
  }

  /**
   * The view must be the root of a frag_related_stock tree.
   */
  public static FragRelatedStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
