/*
 * Typed binding for activity_stock_senior_executive_index. Both static factories go through
 * DataBindingUtil, either inflating the layout or binding an existing view, and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockSeniorExecutiveIndexBinding extends MarketDataBinding {
  /**
   * The subclass chooses the field count, which is 0 in the Impl.
   */
  protected ActivityStockSeniorExecutiveIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the layout is inflated straight into root.
   */
  public static ActivityStockSeniorExecutiveIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_senior_executive_index, root, attachToRoot);
  }

  /**
   * Reuses a binding that is already tagged on view rather than creating one.
   */
  public static ActivityStockSeniorExecutiveIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
