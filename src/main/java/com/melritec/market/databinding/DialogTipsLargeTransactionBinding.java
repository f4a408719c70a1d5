/*
 * Typed binding for the dialog_tips_large_transaction layout: inflate builds views and binding
 * from the resource, and bind wraps a tree inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogTipsLargeTransactionBinding extends MarketDataBinding {
  protected DialogTipsLargeTransactionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The parent may be null; attachToRoot decides whether the new view is added to it or only takes
   * its layout params.
   */
  public static DialogTipsLargeTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_tips_large_transaction, root, attachToRoot);
  }

  public static DialogTipsLargeTransactionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
