/*
 * Typed entry point to the stock_industry_chain_detail_share_content layout, which exposes no view
 * fields; a binding is obtained by inflating the layout or by binding a view already inflated from
 * it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockIndustryChainDetailShareContentBinding extends MarketDataBinding {
  protected StockIndustryChainDetailShareContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller must add the
   * returned root view itself.
   */
  public static StockIndustryChainDetailShareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_industry_chain_detail_share_content, root, attachToRoot);
  }

  public static StockIndustryChainDetailShareContentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
