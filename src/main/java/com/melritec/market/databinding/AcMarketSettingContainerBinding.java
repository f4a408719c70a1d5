/*
 * Abstract binding for the ac_market_setting_container layout with no view fields of its own; both
 * factories go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcMarketSettingContainerBinding extends MarketDataBinding {
  protected AcMarketSettingContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the container layout; attachToRoot true also adds the new view to root.
   */
  public static AcMarketSettingContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_setting_container, root, attachToRoot);
  }

  /**
   * Binds an existing view; the generic result is cast to this type, so the view must come from
   * this layout.
   */
  public static AcMarketSettingContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
