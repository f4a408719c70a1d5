/*
 * Abstract binding type for the dialog_active_expiring_option_tips layout. Callers get one either
 * by inflating that layout or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogActiveExpiringOptionTipsBinding extends MarketDataBinding {
  protected DialogActiveExpiringOptionTipsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id decides which concrete binding DataBindingUtil builds, and the generic return
   * casts it to this type.
   */
  public static DialogActiveExpiringOptionTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_active_expiring_option_tips, root, attachToRoot);
  }

  public static DialogActiveExpiringOptionTipsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
