/*
 * Implementation for the V2 overlay layout; it has no observable fields, so it passes 0 upward.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityKlineOverlaySettingV2BindingImpl extends ActivityKlineOverlaySettingV2Binding {
  public ActivityKlineOverlaySettingV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The tag lets this binding be found from root again; invalidateAll schedules a full rebind.
    setRootTag(root);
    invalidateAll();
  }
}
