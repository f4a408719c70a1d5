/*
 * Typed data binding for item_view_etf_sec_category_filter_item; the two static factories hand off
 * to DataBindingUtil, which creates the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemViewEtfSecCategoryFilterItemBinding extends MarketDataBinding {
  protected ItemViewEtfSecCategoryFilterItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The return type drives generic inference, so the layout id must be generated with this binding
   * class.
   */
  public static ItemViewEtfSecCategoryFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_view_etf_sec_category_filter_item, root, attachToRoot);
  }

  /**
   * Reuses the binding already stored on the view, when one exists.
   */
  public static ItemViewEtfSecCategoryFilterItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
