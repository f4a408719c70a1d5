/*
 * Typed binding for the item_active_expiring_option_detail layout; callers get one from inflate or
 * bind, never from the abstract constructor.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemActiveExpiringOptionDetailBinding extends MarketDataBinding {
  /**
   * localFieldCount is forwarded unchanged; the Impl supplies 0.
   */
  protected ItemActiveExpiringOptionDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Root may be null when attachToRoot is false.
   */
  public static ItemActiveExpiringOptionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_active_expiring_option_detail, root, attachToRoot);
  }

  public static ItemActiveExpiringOptionDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
