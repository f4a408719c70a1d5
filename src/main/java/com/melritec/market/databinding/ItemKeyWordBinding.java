/*
 * Binding for the item_key_word layout, created by inflating that layout or by wrapping a view
 * already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemKeyWordBinding extends MarketDataBinding {
  protected ItemKeyWordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemKeyWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_key_word, root, attachToRoot);
  }

  /**
   * The view should be this layout's root; an existing binding on it is reused rather than
   * rebuilt.
   */
  public static ItemKeyWordBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
