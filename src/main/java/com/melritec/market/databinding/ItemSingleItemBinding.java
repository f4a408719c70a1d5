/*
 * Exposes the item_single_item layout as a typed binding. Callers create it by inflating the
 * layout or by binding to an existing view, with DataBindingUtil doing the work.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemSingleItemBinding extends MarketDataBinding {
  protected ItemSingleItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent decides the layout parameters, and attachToRoot decides whether the new view is
   * added to it.
   */
  public static ItemSingleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_single_item, root, attachToRoot);
  }

  public static ItemSingleItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
