/*
 * Typed handle for market_activity_options_change_detail_volume. The static factories delegate to
 * DataBindingUtil, and MarketDataBinding supplies the dirty-flag rebind logic for this
 * variable-free layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketActivityOptionsChangeDetailVolumeBinding extends MarketDataBinding {
  protected MarketActivityOptionsChangeDetailVolumeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root provides layout params only and nothing is attached.
   */
  public static MarketActivityOptionsChangeDetailVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_options_change_detail_volume, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException when the view did not come from a data-binding layout.
   */
  public static MarketActivityOptionsChangeDetailVolumeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
