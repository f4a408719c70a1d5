/*
 * Abstract binding for the market_title_bar layout, with an inflate factory and a bind factory
 * that return the binding mapped to that layout, cast to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketTitleBarBinding extends MarketDataBinding {
  protected MarketTitleBarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_title_bar, root, attachToRoot);
  }

  /**
   * Looks up a binding already attached to the view before creating a new one from its layout tag.
   */
  public static MarketTitleBarBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
