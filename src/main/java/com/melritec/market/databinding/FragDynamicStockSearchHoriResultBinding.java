/*
 * Typed binding for the frag_dynamic_stock_search_hori_result layout: inflate builds fresh views
 * with their binding, and bind wraps a tree already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragDynamicStockSearchHoriResultBinding extends MarketDataBinding {
  protected FragDynamicStockSearchHoriResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is allowed; attachToRoot true adds the new view to root, while false uses root
   * only for layout params.
   */
  public static FragDynamicStockSearchHoriResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_dynamic_stock_search_hori_result, root, attachToRoot);
  }

  public static FragDynamicStockSearchHoriResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
