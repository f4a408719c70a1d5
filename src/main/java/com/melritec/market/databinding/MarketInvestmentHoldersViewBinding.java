/*
 * Binding type for R.layout.market_investment_holders_view; its two static factories hand all
 * construction to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketInvestmentHoldersViewBinding extends MarketDataBinding {
  protected MarketInvestmentHoldersViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the new view is not
   * attached.
   */
  public static MarketInvestmentHoldersViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_investment_holders_view, root, attachToRoot);
  }

  /**
   * The result is cast to this class; a view inflated from a different binding layout throws
   * ClassCastException.
   */
  public static MarketInvestmentHoldersViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
