/*
 * Typed binding for the market_item_picker_bottom layout; its two factories delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemPickerBottomBinding extends MarketDataBinding {
  protected MarketItemPickerBottomBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true; root still supplies layout
   * parameters otherwise.
   */
  public static MarketItemPickerBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_picker_bottom, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketItemPickerBottomBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
