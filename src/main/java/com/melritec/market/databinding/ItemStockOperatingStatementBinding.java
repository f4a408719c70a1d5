/*
 * Typed entry for item_stock_operating_statement's data binding; the two static factories hand off
 * to DataBindingUtil, which creates the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockOperatingStatementBinding extends MarketDataBinding {
  protected ItemStockOperatingStatementBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view is returned
   * unattached.
   */
  public static ItemStockOperatingStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_operating_statement, root, attachToRoot);
  }

  /**
   * Reuses any binding already stored on the view.
   */
  public static ItemStockOperatingStatementBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
