/*
 * Binding type for the ac_fictitious_market_overview layout, obtained by inflating that layout or
 * by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class AcFictitiousMarketOverviewBinding extends MarketDataBinding {
  protected AcFictitiousMarketOverviewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static AcFictitiousMarketOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ac_fictitious_market_overview, root, attachToRoot);
  }

  /**
   * The view must come from ac_fictitious_market_overview; DataBindingUtil.bind returns the
   * binding already on it or creates one.
   */
  public static AcFictitiousMarketOverviewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
