/*
 * Typed binding for kline_overlay_high_light; inflate and bind both delegate to DataBindingUtil,
 * which creates the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class KlineOverlayHighLightBinding extends MarketDataBinding {
  protected KlineOverlayHighLightBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root contributes only layout parameters.
   */
  public static KlineOverlayHighLightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.kline_overlay_high_light, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding if it has one.
   */
  public static KlineOverlayHighLightBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
