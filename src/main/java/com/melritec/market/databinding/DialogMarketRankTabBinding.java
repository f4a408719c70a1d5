/*
 * Abstract binding type for the dialog_market_rank_tab layout, reached by inflating the layout or
 * by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogMarketRankTabBinding extends MarketDataBinding {
  protected DialogMarketRankTabBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root provides layout params for the inflated views and becomes their parent only when
   * attachToRoot is true.
   */
  public static DialogMarketRankTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_market_rank_tab, root, attachToRoot);
  }

  public static DialogMarketRankTabBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
