/*
 * Abstract binding for the market_view_shortcut layout, obtained only through the
 * DataBindingUtil-backed inflate or bind below.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewShortcutBinding extends MarketDataBinding {
  protected MarketViewShortcutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes root's layout
   * params.
   */
  public static MarketViewShortcutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_shortcut, root, attachToRoot);
  }

  public static MarketViewShortcutBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
