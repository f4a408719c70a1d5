/*
 * Abstract binding type for the dialog_option_guide_disclaimer layout, obtained by inflating that
 * layout or by attaching to a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogOptionGuideDisclaimerBinding extends MarketDataBinding {
  protected DialogOptionGuideDisclaimerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root supplies layout params and receives the inflated views only when attachToRoot is true.
   */
  public static DialogOptionGuideDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_option_guide_disclaimer, root, attachToRoot);
  }

  public static DialogOptionGuideDisclaimerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
