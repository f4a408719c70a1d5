/*
 * Typed binding for the frag_industry_rank_all layout: inflate builds views and binding from the
 * resource, and bind attaches to views already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragIndustryRankAllBinding extends MarketDataBinding {
  protected FragIndustryRankAllBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragIndustryRankAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_industry_rank_all, root, attachToRoot);
  }

  /**
   * Gives back any binding already on the view; a view from a layout without data binding makes
   * DataBindingUtil.bind throw.
   */
  public static FragIndustryRankAllBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
