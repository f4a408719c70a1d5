/*
 * Abstract binding for the activity_extend_time_setting layout with no view fields of its own;
 * both factories delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityExtendTimeSettingBinding extends MarketDataBinding {
  protected ActivityExtendTimeSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; with attachToRoot true the view is also added to root.
   */
  public static ActivityExtendTimeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_extend_time_setting, root, attachToRoot);
  }

  /**
   * The generic return is cast to this type, so the view must have been inflated from this layout.
   */
  public static ActivityExtendTimeSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
