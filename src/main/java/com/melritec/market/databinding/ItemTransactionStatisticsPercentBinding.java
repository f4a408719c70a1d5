/*
 * Typed data binding for item_transaction_statistics_percent; the inflate and bind factories
 * delegate to DataBindingUtil, which constructs the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemTransactionStatisticsPercentBinding extends MarketDataBinding {
  protected ItemTransactionStatisticsPercentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id determines which generated binding is created, and that binding is cast to this
   * type on return.
   */
  public static ItemTransactionStatisticsPercentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_transaction_statistics_percent, root, attachToRoot);
  }

  /**
   * A view that is already bound yields its existing binding.
   */
  public static ItemTransactionStatisticsPercentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
