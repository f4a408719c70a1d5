/*
 * Typed binding for arbitrage_simple_intro. Its two factories delegate to DataBindingUtil, one
 * inflating the layout and one binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitrageSimpleIntroBinding extends MarketDataBinding {
  /**
   * The field count is supplied by the subclass as 0.
   */
  protected ArbitrageSimpleIntroBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the returned view still needs to be added to a parent.
   */
  public static ArbitrageSimpleIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_simple_intro, root, attachToRoot);
  }

  /**
   * Expects this layout's root; a binding already tagged on it is returned.
   */
  public static ArbitrageSimpleIntroBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
