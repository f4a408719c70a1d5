/*
 * Concrete ActivityKlineDisplayModeSettingBinding: forwards the component and root with a local
 * field count of zero, tags the root, then invalidates all.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityKlineDisplayModeSettingBindingImpl extends ActivityKlineDisplayModeSettingBinding {
  public ActivityKlineDisplayModeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
