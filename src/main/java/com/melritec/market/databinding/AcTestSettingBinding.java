/*
 * Abstract binding for the ac_test_setting layout with no view fields; both static factories
 * delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcTestSettingBinding extends MarketDataBinding {
  protected AcTestSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; attachToRoot true also adds the view to root.
   */
  public static AcTestSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_test_setting, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so the view has to come from this layout.
   */
  public static AcTestSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
