/*
 * Abstract binding for the market_option_list_vest_teach_expand_view layout, whose static
 * factories delegate to DataBindingUtil and cast the returned binding to this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketOptionListVestTeachExpandViewBinding extends MarketDataBinding {
  protected MarketOptionListVestTeachExpandViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null or only supplies layout parameters, and the caller
   * adds the view.
   */
  public static MarketOptionListVestTeachExpandViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_option_list_vest_teach_expand_view, root, attachToRoot);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static MarketOptionListVestTeachExpandViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
