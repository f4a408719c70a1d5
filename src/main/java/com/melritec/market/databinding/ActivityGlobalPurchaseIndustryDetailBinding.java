/*
 * Abstract binding for the activity_global_purchase_industry_detail layout with no view fields of
 * its own; both static factories delegate their work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityGlobalPurchaseIndustryDetailBinding extends MarketDataBinding {
  protected ActivityGlobalPurchaseIndustryDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; attachToRoot true also adds the newly inflated view to root.
   */
  public static ActivityGlobalPurchaseIndustryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_global_purchase_industry_detail, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so the view passed in has to come from this layout.
   */
  public static ActivityGlobalPurchaseIndustryDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
