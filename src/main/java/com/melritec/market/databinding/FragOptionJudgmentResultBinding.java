/*
 * Typed binding for the frag_option_judgment_result layout; its two static factories hand the work
 * to DataBindingUtil, one inflating the layout and one binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragOptionJudgmentResultBinding extends MarketDataBinding {
  protected FragOptionJudgmentResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id fixes which binding DataBindingUtil builds here.
   */
  public static FragOptionJudgmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_option_judgment_result, root, attachToRoot);
  }

  public static FragOptionJudgmentResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
