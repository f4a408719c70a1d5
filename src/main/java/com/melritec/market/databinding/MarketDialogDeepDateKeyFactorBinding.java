/*
 * Abstract binding type for one layout resource, with two static factories. inflate builds a fresh
 * view tree together with its binding, and bind attaches to a tree already inflated from that
 * layout. Both go through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDialogDeepDateKeyFactorBinding extends MarketDataBinding {
  protected MarketDialogDeepDateKeyFactorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only lends layout
   * params and may be null.
   */
  public static MarketDialogDeepDateKeyFactorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dialog_deep_date_key_factor, root, attachToRoot);
  }

  /**
   * If the view already carries a binding tag, that same binding comes back. An untagged view
   * makes DataBindingUtil throw IllegalArgumentException.
   */
  public static MarketDialogDeepDateKeyFactorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
