/*
 * Abstract binding for market_view_recent_information; its concrete subclass takes several root
 * views, and instances come from DataBindingUtil through inflate or bind.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewRecentInformationBinding extends MarketDataBinding {
  protected MarketViewRecentInformationBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root contributes only layout params and does not contain the new
   * views.
   */
  public static MarketViewRecentInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_recent_information, root, attachToRoot);
  }

  public static MarketViewRecentInformationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
