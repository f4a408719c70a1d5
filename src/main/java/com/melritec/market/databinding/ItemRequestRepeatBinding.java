/*
 * Abstract binding for the item_request_repeat layout; inflate produces a fresh view tree with its
 * binding, and bind attaches a binding to an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRequestRepeatBinding extends MarketDataBinding {
  protected ItemRequestRepeatBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRequestRepeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_request_repeat, root, attachToRoot);
  }

  /**
   * The argument must be the root of a view tree inflated from this layout; the library's generic
   * result is cast to this binding type on return.
   */
  public static ItemRequestRepeatBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
