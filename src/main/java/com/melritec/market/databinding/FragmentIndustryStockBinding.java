/*
 * Abstract binding for R.layout.fragment_industry_stock that exposes only static ways to obtain an
 * instance.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentIndustryStockBinding extends MarketDataBinding {
  protected FragmentIndustryStockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; otherwise root supplies params.
   */
  public static FragmentIndustryStockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_industry_stock, root, attachToRoot);
  }

  /**
   * Returns the binding for a view already inflated.
   */
  public static FragmentIndustryStockBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
