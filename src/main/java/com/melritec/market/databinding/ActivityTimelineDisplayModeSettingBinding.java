/*
 * Typed binding for activity_timeline_display_mode_setting. The static factories wrap
 * DataBindingUtil, either inflating the layout or binding an already inflated tree, and return
 * this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityTimelineDisplayModeSettingBinding extends MarketDataBinding {
  /**
   * The field count is provided by the subclass, which passes 0.
   */
  protected ActivityTimelineDisplayModeSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the inflated view gets root's layout parameters but no parent.
   */
  public static ActivityTimelineDisplayModeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_timeline_display_mode_setting, root, attachToRoot);
  }

  /**
   * Expects this layout's root view; a binding already tagged on it is reused.
   */
  public static ActivityTimelineDisplayModeSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
