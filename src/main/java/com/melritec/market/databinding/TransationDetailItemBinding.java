/*
 * Typed entry to the transation_detail_item layout: inflate makes a new detail row, and bind wraps
 * a row view that was already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class TransationDetailItemBinding extends MarketDataBinding {
  protected TransationDetailItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static TransationDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false nothing is added to root; it only provides layout parameters for the
    // row's top view.
    return DataBindingUtil.inflate(inflater, R.layout.transation_detail_item, root, attachToRoot);
  }

  public static TransationDetailItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
