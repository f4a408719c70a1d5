/*
 * Abstract binding for the stock_contrast_corporate_action layout; the static factories hand that
 * layout id to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockContrastCorporateActionBinding extends MarketDataBinding {
  protected StockContrastCorporateActionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; the typed result
   * comes from inference on the return type.
   */
  public static StockContrastCorporateActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_contrast_corporate_action, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout rather than creating a new one.
   */
  public static StockContrastCorporateActionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
