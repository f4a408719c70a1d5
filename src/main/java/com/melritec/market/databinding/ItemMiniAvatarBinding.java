/*
 * Binding for the item_mini_avatar layout, created by inflating that layout or by wrapping a view
 * already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMiniAvatarBinding extends MarketDataBinding {
  protected ItemMiniAvatarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The return type is inferred from the caller, so a mismatched layout mapping fails with a cast
   * error at the call.
   */
  public static ItemMiniAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_mini_avatar, root, attachToRoot);
  }

  public static ItemMiniAvatarBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
