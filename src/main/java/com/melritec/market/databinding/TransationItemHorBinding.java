/*
 * Typed entry to the transation_item_hor layout: inflate creates the horizontal row, and bind
 * wraps a row view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class TransationItemHorBinding extends MarketDataBinding {
  protected TransationItemHorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static TransationItemHorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout resource is fixed here, so only the parent and the attach choice are left to the
    // caller.
    return DataBindingUtil.inflate(inflater, R.layout.transation_item_hor, root, attachToRoot);
  }

  public static TransationItemHorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
