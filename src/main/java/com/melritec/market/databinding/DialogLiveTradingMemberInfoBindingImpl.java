/*
 * Concrete binding for dialog_live_trading_member_info that watches no observable fields and
 * invalidates all bindings once constructed.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogLiveTradingMemberInfoBindingImpl extends DialogLiveTradingMemberInfoBinding {
  public DialogLiveTradingMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
