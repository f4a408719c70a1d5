/*
 * Base info binding with no observable fields to watch.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ArbitrageBaseInfoBindingImpl extends ArbitrageBaseInfoBinding {
  public ArbitrageBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The tag makes this binding reachable from root, and invalidateAll queues the first bind.
    setRootTag(root);
    invalidateAll();
  }
}
