/*
 * Typed binding for the item_contrast_corporate_info layout; inflate and bind both defer to
 * DataBindingUtil, which picks the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemContrastCorporateInfoBinding extends MarketDataBinding {
  /**
   * Abstract, so only subclass constructors reach this.
   */
  protected ItemContrastCorporateInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflation and binding happen together here.
   */
  public static ItemContrastCorporateInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_contrast_corporate_info, root, attachToRoot);
  }

  /**
   * Returns an existing tagged binding when there is one.
   */
  public static ItemContrastCorporateInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
