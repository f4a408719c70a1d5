/*
 * Abstract binding for the ac_request_repeat layout with no view fields; its two factories
 * delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcRequestRepeatBinding extends MarketDataBinding {
  protected AcRequestRepeatBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; with attachToRoot true the new view is also added to root.
   */
  public static AcRequestRepeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_request_repeat, root, attachToRoot);
  }

  /**
   * The generic return is cast to this type, so the view must have been inflated from this layout.
   */
  public static AcRequestRepeatBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
