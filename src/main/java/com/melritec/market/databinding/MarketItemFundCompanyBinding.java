/*
 * Binding type for R.layout.market_item_fund_company; its two static factories hand construction
 * to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemFundCompanyBinding extends MarketDataBinding {
  protected MarketItemFundCompanyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is false, root only lends layout parameters and the view is returned
   * unattached.
   */
  public static MarketItemFundCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_fund_company, root, attachToRoot);
  }

  /**
   * The result is cast to this class, so a view of another binding layout throws
   * ClassCastException.
   */
  public static MarketItemFundCompanyBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
