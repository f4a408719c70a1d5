/*
 * Abstract binding type for the dialog_rank_sec_tag layout, with static methods to inflate the
 * layout or bind a view inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogRankSecTagBinding extends MarketDataBinding {
  protected DialogRankSecTagBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogRankSecTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rank_sec_tag, root, attachToRoot);
  }

  /**
   * Reuses the binding already on the view, or creates one.
   */
  public static DialogRankSecTagBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
