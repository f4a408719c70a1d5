/*
 * Binding for the item_market_active_expiring_day_option layout, created by inflating that layout
 * or by wrapping a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketActiveExpiringDayOptionBinding extends MarketDataBinding {
  protected ItemMarketActiveExpiringDayOptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemMarketActiveExpiringDayOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_active_expiring_day_option, root, attachToRoot);
  }

  /**
   * The view must be this layout's root; a binding already attached to it is returned instead of a
   * new one.
   */
  public static ItemMarketActiveExpiringDayOptionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
