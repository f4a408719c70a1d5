/*
 * Abstract binding type for the dialog_option_guide_strategy_tips layout, with factory methods
 * that inflate it or wrap a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionGuideStrategyTipsBinding extends MarketDataBinding {
  protected DialogOptionGuideStrategyTipsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogOptionGuideStrategyTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_guide_strategy_tips, root, attachToRoot);
  }

  /**
   * The view should be the root of a dialog_option_guide_strategy_tips layout, since the generic
   * result is cast to this type.
   */
  public static DialogOptionGuideStrategyTipsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
