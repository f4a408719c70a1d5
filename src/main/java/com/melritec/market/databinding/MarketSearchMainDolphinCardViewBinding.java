/*
 * Abstract binding for the market_search_main_dolphin_card_view layout, whose static factories get
 * the concrete binding from DataBindingUtil, either by inflating the layout or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketSearchMainDolphinCardViewBinding extends MarketDataBinding {
  protected MarketSearchMainDolphinCardViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout into root, attaching it only when attachToRoot is true, and casts
   * the result to this type.
   */
  public static MarketSearchMainDolphinCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_search_main_dolphin_card_view, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketSearchMainDolphinCardViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
