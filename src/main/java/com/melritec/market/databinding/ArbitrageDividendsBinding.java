/*
 * Typed binding for arbitrage_dividends. The static factories wrap DataBindingUtil to inflate the
 * layout or bind an existing view tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ArbitrageDividendsBinding extends MarketDataBinding {
  /**
   * The subclass passes its field count, which is 0.
   */
  protected ArbitrageDividendsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated tree is placed under root.
   */
  public static ArbitrageDividendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.arbitrage_dividends, root, attachToRoot);
  }

  /**
   * For a view already inflated from this layout; any existing binding is reused.
   */
  public static ArbitrageDividendsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
