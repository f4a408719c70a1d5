/*
 * Typed entry to the view_dynamic_stock_detail_drawer layout: inflate creates a new drawer tree
 * from it, and bind wraps a drawer view already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ViewDynamicStockDetailDrawerBinding extends MarketDataBinding {
  protected ViewDynamicStockDetailDrawerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ViewDynamicStockDetailDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil maps the layout id to its generated class, so the drawer binding comes back
    // as this type without a cast.
    return DataBindingUtil.inflate(inflater, R.layout.view_dynamic_stock_detail_drawer, root, attachToRoot);
  }

  public static ViewDynamicStockDetailDrawerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
