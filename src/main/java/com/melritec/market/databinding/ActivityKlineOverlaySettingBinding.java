/*
 * Typed binding for the activity_kline_overlay_setting layout. Both static factories delegate to
 * DataBindingUtil and hand the result back as this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityKlineOverlaySettingBinding extends MarketDataBinding {
  /**
   * localFieldCount is passed up unchanged; the Impl subclass sends 0.
   */
  protected ActivityKlineOverlaySettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view stays detached.
   */
  public static ActivityKlineOverlaySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_kline_overlay_setting, root, attachToRoot);
  }

  /**
   * If view already carries a binding, DataBindingUtil returns that one instead of creating
   * another.
   */
  public static ActivityKlineOverlaySettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
