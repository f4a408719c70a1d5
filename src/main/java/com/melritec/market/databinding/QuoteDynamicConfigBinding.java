/*
 * Abstract binding for the quote_dynamic_config layout; the static factories pass that layout id
 * to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class QuoteDynamicConfigBinding extends MarketDataBinding {
  protected QuoteDynamicConfigBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the result type
   * comes from inference.
   */
  public static QuoteDynamicConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.quote_dynamic_config, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static QuoteDynamicConfigBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
