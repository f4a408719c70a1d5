/*
 * Abstract binding type for the item_option_strike_width layout, obtained only through the static
 * factories that delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionStrikeWidthBinding extends MarketDataBinding {
  protected ItemOptionStrikeWidthBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root still supplies layout parameters but the caller remains
   * responsible for adding the returned root view to a parent.
   */
  public static ItemOptionStrikeWidthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_strike_width, root, attachToRoot);
  }

  public static ItemOptionStrikeWidthBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
