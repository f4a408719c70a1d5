/*
 * Typed binding for activity_stock_hold_fund. Its two factories wrap DataBindingUtil to inflate
 * the layout or bind an existing tree, returning this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityStockHoldFundBinding extends MarketDataBinding {
  /**
   * The subclass passes 0 for the field count.
   */
  protected ActivityStockHoldFundBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the returned view has layout parameters from root but no parent.
   */
  public static ActivityStockHoldFundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_stock_hold_fund, root, attachToRoot);
  }

  /**
   * Expects this layout's root view; any binding already on it is reused.
   */
  public static ActivityStockHoldFundBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
