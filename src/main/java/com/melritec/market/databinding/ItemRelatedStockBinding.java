/*
 * Abstract binding type for the item_related_stock layout, whose static factories leave inflation
 * and binding to DataBindingUtil and return the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRelatedStockBinding extends MarketDataBinding {
  protected ItemRelatedStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflation and binding happen together; attachToRoot true adds the new view to root, while
   * false uses root only for its layout parameters.
   */
  public static ItemRelatedStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_related_stock, root, attachToRoot);
  }

  public static ItemRelatedStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
