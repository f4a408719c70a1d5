/*
 * Abstract binding for the item_rank_cn_hk layout; both static factories hand the work to
 * DataBindingUtil, which returns the concrete subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRankCnHkBinding extends MarketDataBinding {
  protected ItemRankCnHkBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRankCnHkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rank_cn_hk, root, attachToRoot);
  }

  /**
   * Binds an existing root view of this layout; the generic result from DataBindingUtil is cast to
   * this binding type on return.
   */
  public static ItemRankCnHkBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
