/*
 * Gives the transaction statistics header layout a typed binding, created by inflating it or by
 * binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderTransactionStatisticsDataBinding extends MarketDataBinding {
  protected HeaderTransactionStatisticsDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, so the result is this layout's binding rather than a bare
   * view.
   */
  public static HeaderTransactionStatisticsDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_transaction_statistics_data, root, attachToRoot);
  }

  public static HeaderTransactionStatisticsDataBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
