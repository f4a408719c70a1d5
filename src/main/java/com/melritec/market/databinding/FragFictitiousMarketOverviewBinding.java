/*
 * Typed binding for the frag_fictitious_market_overview layout; callers get it from inflate for
 * new views or from bind for a view tree built earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragFictitiousMarketOverviewBinding extends MarketDataBinding {
  protected FragFictitiousMarketOverviewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragFictitiousMarketOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_fictitious_market_overview, root, attachToRoot);
  }

  /**
   * Hands back any binding already attached to the view; views from a layout without data binding
   * make DataBindingUtil.bind throw.
   */
  public static FragFictitiousMarketOverviewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
