/*
 * Typed entry to the window_index_activities layout: inflate builds the window's content, and bind
 * wraps content that was already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class WindowIndexActivitiesBinding extends MarketDataBinding {
  protected WindowIndexActivitiesBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static WindowIndexActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the content is returned detached and can be handed to a popup window
    // afterwards.
    return DataBindingUtil.inflate(inflater, R.layout.window_index_activities, root, attachToRoot);
  }

  public static WindowIndexActivitiesBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
