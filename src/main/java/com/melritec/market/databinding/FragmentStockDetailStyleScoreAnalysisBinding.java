/*
 * Gives the style score analysis fragment layout a typed binding, obtained by inflating the layout
 * or by binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentStockDetailStyleScoreAnalysisBinding extends MarketDataBinding {
  protected FragmentStockDetailStyleScoreAnalysisBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, which builds the matching binding for this layout resource
   * instead of returning a plain view.
   */
  public static FragmentStockDetailStyleScoreAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_detail_style_score_analysis, root, attachToRoot);
  }

  public static FragmentStockDetailStyleScoreAnalysisBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
