/*
 * Abstract binding for the act_live_trading_setting layout with no view fields; both static
 * factories delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActLiveTradingSettingBinding extends MarketDataBinding {
  protected ActLiveTradingSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; with attachToRoot true the new view is also added to root.
   */
  public static ActLiveTradingSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_live_trading_setting, root, attachToRoot);
  }

  /**
   * The generic return is cast to this type, so the view must have been inflated from this layout.
   */
  public static ActLiveTradingSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
