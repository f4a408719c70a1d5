/*
 * Binding for the item_import_activity layout, made by inflating the layout or by taking over an
 * existing view built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemImportActivityBinding extends MarketDataBinding {
  protected ItemImportActivityBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The return type is inferred from the caller, so a mismatched layout mapping fails with a cast
   * error at the call.
   */
  public static ItemImportActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_import_activity, root, attachToRoot);
  }

  public static ItemImportActivityBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
