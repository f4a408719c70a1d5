/*
 * Abstract binding for the ac_market_rank_detail layout with no view fields; its inflate and bind
 * factories delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcMarketRankDetailBinding extends MarketDataBinding {
  protected AcMarketRankDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view is added to root as well as being returned.
   */
  public static AcMarketRankDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_market_rank_detail, root, attachToRoot);
  }

  /**
   * The generic return is cast to this type, so the view must have been inflated from this layout.
   */
  public static AcMarketRankDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
