/*
 * Typed handle for market_activity_manual_redemption. The static methods delegate to
 * DataBindingUtil, and MarketDataBinding owns the dirty flag that governs rebinds.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityManualRedemptionBinding extends MarketDataBinding {
  protected MarketActivityManualRedemptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root is used only for layout params and the inflated tree stays
   * detached.
   */
  public static MarketActivityManualRedemptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_manual_redemption, root, attachToRoot);
  }

  /**
   * DataBindingUtil throws IllegalArgumentException when the view is not from a data-binding
   * layout.
   */
  public static MarketActivityManualRedemptionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
