/*
 * Abstract binding for R.layout.frag_transaction_statistics, declaring no view fields of its own.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragTransactionStatisticsBinding extends MarketDataBinding {
  protected FragTransactionStatisticsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; generic inference casts the
   * result to this type.
   */
  public static FragTransactionStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_transaction_statistics, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragTransactionStatisticsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
