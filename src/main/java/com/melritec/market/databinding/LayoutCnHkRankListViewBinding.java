/*
 * Typed binding for layout_cn_hk_rank_list_view; both static factories delegate to
 * DataBindingUtil, which builds the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class LayoutCnHkRankListViewBinding extends MarketDataBinding {
  protected LayoutCnHkRankListViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot false keeps the view detached, and root then only supplies layout
   * parameters.
   */
  public static LayoutCnHkRankListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_cn_hk_rank_list_view, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view already has one.
   */
  public static LayoutCnHkRankListViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
