/*
 * Abstract binding type for the dialog_market_rank_share layout; the two static methods either
 * inflate that layout or bind an existing view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogMarketRankShareBinding extends MarketDataBinding {
  protected DialogMarketRankShareBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogMarketRankShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_market_rank_share, root, attachToRoot);
  }

  /**
   * The view must be a root inflated from dialog_market_rank_share, or the generic result will not
   * match this type.
   */
  public static DialogMarketRankShareBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
