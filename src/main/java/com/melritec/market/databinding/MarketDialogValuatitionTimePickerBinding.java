/*
 * Abstract binding for one layout resource. Callers obtain it by inflating the layout fresh or by
 * binding a view tree already built from it, both through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogValuatitionTimePickerBinding extends MarketDataBinding {
  protected MarketDialogValuatitionTimePickerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * DataBindingUtil resolves the concrete subclass from this layout id. attachToRoot controls
   * whether the tree joins root right away.
   */
  public static MarketDialogValuatitionTimePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_valuatition_time_picker, root, attachToRoot);
  }

  /**
   * Repeated calls on one root view return the same tagged binding rather than building another
   * instance.
   */
  public static MarketDialogValuatitionTimePickerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
