/*
 * Abstract binding for the market_option_list_vest_teach_view layout, with static factories that
 * get the concrete binding from DataBindingUtil, either by inflating the layout or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketOptionListVestTeachViewBinding extends MarketDataBinding {
  protected MarketOptionListVestTeachViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout into root, attaching it only when attachToRoot is true.
   */
  public static MarketOptionListVestTeachViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_option_list_vest_teach_view, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; the result is cast to this type.
   */
  public static MarketOptionListVestTeachViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
