/*
 * Abstract binding type for the item_no_quote_label layout, whose two static factories leave
 * creation of the concrete subclass to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemNoQuoteLabelBinding extends MarketDataBinding {
  protected ItemNoQuoteLabelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemNoQuoteLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_no_quote_label, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout; the library's generic result is cast
   * to this type when it is returned.
   */
  public static ItemNoQuoteLabelBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
