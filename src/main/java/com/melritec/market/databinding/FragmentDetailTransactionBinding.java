/*
 * Abstract binding for R.layout.fragment_detail_transaction, declaring no view fields, with static
 * inflate and bind entry points.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class FragmentDetailTransactionBinding extends MarketDataBinding {
  protected FragmentDetailTransactionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added.
   */
  public static FragmentDetailTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_detail_transaction, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentDetailTransactionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
