/*
 * Concrete market select binding: it tags the root so that bind can find it, then marks itself
 * dirty to request a first rebind.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MarketPopwindowMarketSelectBindingImpl extends MarketPopwindowMarketSelectBinding {
  public MarketPopwindowMarketSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
