/*
 * Typed binding for the activity_kline_overlay_setting_v2 layout, which is separate from the
 * non-V2 one. Its factories pass through DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityKlineOverlaySettingV2Binding extends MarketDataBinding {
  /**
   * The field count comes from the subclass, which passes 0.
   */
  protected ActivityKlineOverlaySettingV2Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root may be null when attachToRoot is false; it then only helps size the inflated view.
   */
  public static ActivityKlineOverlaySettingV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_kline_overlay_setting_v2, root, attachToRoot);
  }

  /**
   * Expects the root view of this layout; an existing binding on it is reused.
   */
  public static ActivityKlineOverlaySettingV2Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
