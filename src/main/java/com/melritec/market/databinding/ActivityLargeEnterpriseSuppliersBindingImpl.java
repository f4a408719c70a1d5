/*
 * Concrete binding for the large enterprise suppliers layout, tracking no observable fields.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLargeEnterpriseSuppliersBindingImpl extends ActivityLargeEnterpriseSuppliersBinding {
  public ActivityLargeEnterpriseSuppliersBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // setRootTag ties this binding to root for later lookups; invalidateAll requests the initial
    // bind.
    setRootTag(root);
    invalidateAll();
  }
}
