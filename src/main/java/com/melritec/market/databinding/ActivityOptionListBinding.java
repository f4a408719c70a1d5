/*
 * Typed binding for activity_option_list. The two static factories wrap DataBindingUtil, one
 * inflating the layout and one binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityOptionListBinding extends MarketDataBinding {
  /**
   * Receives the subclass's observable field count, which is 0 here.
   */
  protected ActivityOptionListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller must add the returned root view itself.
   */
  public static ActivityOptionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_option_list, root, attachToRoot);
  }

  /**
   * view must come from this layout; a binding already attached to it is returned.
   */
  public static ActivityOptionListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
