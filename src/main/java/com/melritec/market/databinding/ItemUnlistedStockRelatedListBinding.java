/*
 * Typed binding for item_unlisted_stock_related_list; both static methods route through
 * DataBindingUtil, which builds the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemUnlistedStockRelatedListBinding extends MarketDataBinding {
  protected ItemUnlistedStockRelatedListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view stays detached.
   */
  public static ItemUnlistedStockRelatedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_unlisted_stock_related_list, root, attachToRoot);
  }

  /**
   * Returns any binding already tagged on the view.
   */
  public static ItemUnlistedStockRelatedListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
