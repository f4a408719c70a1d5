/*
 * Typed handle on a single layout through two static factories. DataBindingUtil picks the concrete
 * subclass by layout id and returns it as this abstract type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDividendTableItemTextBinding extends MarketDataBinding {
  protected MarketDividendTableItemTextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params and may be null, so the tree comes
   * back detached.
   */
  public static MarketDividendTableItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_dividend_table_item_text, root, attachToRoot);
  }

  /**
   * An untagged view throws IllegalArgumentException, and a view bound to another layout fails
   * with ClassCastException at this return.
   */
  public static MarketDividendTableItemTextBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
