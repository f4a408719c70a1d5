/*
 * Abstract binding for the activity_broker_holding_detail layout with no view fields of its own;
 * its two factories delegate to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ActivityBrokerHoldingDetailBinding extends MarketDataBinding {
  protected ActivityBrokerHoldingDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil; attachToRoot true also adds the new view to root.
   */
  public static ActivityBrokerHoldingDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_broker_holding_detail, root, attachToRoot);
  }

  /**
   * The generic result is cast to this type, so the view passed in has to come from this layout.
   */
  public static ActivityBrokerHoldingDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
