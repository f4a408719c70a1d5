/*
 * Typed binding for activity_rank_group_edit. Callers get it either by inflating the layout fresh
 * or by binding a view tree that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityRankGroupEditBinding extends MarketDataBinding {
  /**
   * The subclass supplies 0 observable fields.
   */
  protected ActivityRankGroupEditBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout; attachToRoot decides whether root becomes the parent or only a source of
   * layout parameters.
   */
  public static ActivityRankGroupEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rank_group_edit, root, attachToRoot);
  }

  /**
   * Reuses any binding already tagged on view.
   */
  public static ActivityRankGroupEditBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
