/*
 * Abstract binding type for the dialog_live_trading_member_info layout, obtained by inflating it
 * or by binding a view that already holds it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogLiveTradingMemberInfoBinding extends MarketDataBinding {
  protected DialogLiveTradingMemberInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id picks the concrete binding that DataBindingUtil builds, and the generic return
   * casts it to this type.
   */
  public static DialogLiveTradingMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_live_trading_member_info, root, attachToRoot);
  }

  public static DialogLiveTradingMemberInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
