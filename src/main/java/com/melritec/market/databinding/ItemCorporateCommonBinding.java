/*
 * Typed binding for item_corporate_common, reached through inflate for fresh views or bind for
 * views that already exist.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCorporateCommonBinding extends MarketDataBinding {
  /**
   * localFieldCount is passed on unchanged; the Impl sends 0.
   */
  protected ItemCorporateCommonBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemCorporateCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_corporate_common, root, attachToRoot);
  }

  /**
   * view must be the root of this layout for the cast to succeed.
   */
  public static ItemCorporateCommonBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
