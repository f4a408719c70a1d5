/*
 * Abstract binding for the activity_kline_display_mode_setting layout without view fields of its
 * own; both factories go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityKlineDisplayModeSettingBinding extends MarketDataBinding {
  protected ActivityKlineDisplayModeSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root as well as being returned.
   */
  public static ActivityKlineDisplayModeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_kline_display_mode_setting, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; it must come from this layout to pass the generic cast.
   */
  public static ActivityKlineDisplayModeSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
