/*
 * Typed binding for the market_item_shortcut layout; both static factories delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemShortcutBinding extends MarketDataBinding {
  protected MarketItemShortcutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true.
   */
  public static MarketItemShortcutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_shortcut, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketItemShortcutBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
