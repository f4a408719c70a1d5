/*
 * Abstract binding for the market_search_portai_item_view layout, with static factories that
 * delegate to DataBindingUtil for inflation or for binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketSearchPortaiItemViewBinding extends MarketDataBinding {
  protected MarketSearchPortaiItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout, attaching it to root only when attachToRoot is true, and casts the
   * result to this type.
   */
  public static MarketSearchPortaiItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_search_portai_item_view, root, attachToRoot);
  }

  /**
   * Binds an already inflated view of this layout.
   */
  public static MarketSearchPortaiItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
