/*
 * Typed binding for the dialog_tab_milestone layout; inflate produces fresh views plus binding,
 * while bind wraps views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogTabMilestoneBinding extends MarketDataBinding {
  /**
   * localFieldCount sizes the table of observable fields this binding watches; the concrete
   * subclass passes zero.
   */
  protected DialogTabMilestoneBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogTabMilestoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_tab_milestone, root, attachToRoot);
  }

  public static DialogTabMilestoneBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
