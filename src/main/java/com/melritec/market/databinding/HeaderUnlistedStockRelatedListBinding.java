/*
 * Gives the unlisted stock related list header layout a typed binding, obtained by inflating the
 * layout or by binding an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderUnlistedStockRelatedListBinding extends MarketDataBinding {
  protected HeaderUnlistedStockRelatedListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root lends only its layout parameters and the view stays detached.
   */
  public static HeaderUnlistedStockRelatedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_unlisted_stock_related_list, root, attachToRoot);
  }

  public static HeaderUnlistedStockRelatedListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
