/*
 * Abstract binding type for the dialog_stock_detail_landscape_guide layout, with factory methods
 * that inflate the layout or bind an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogStockDetailLandscapeGuideBinding extends MarketDataBinding {
  protected DialogStockDetailLandscapeGuideBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root provides layout params for the inflated views and receives them as children only when
   * attachToRoot is true.
   */
  public static DialogStockDetailLandscapeGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_stock_detail_landscape_guide, root, attachToRoot);
  }

  public static DialogStockDetailLandscapeGuideBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
