/*
 * Typed binding for the market_item_mmf_fund layout; its two factories both delegate to
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemMmfFundBinding extends MarketDataBinding {
  protected MarketItemMmfFundBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true.
   */
  public static MarketItemMmfFundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_mmf_fund, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static MarketItemMmfFundBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
