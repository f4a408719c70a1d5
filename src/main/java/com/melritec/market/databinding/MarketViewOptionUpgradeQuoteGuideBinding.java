/*
 * Abstract binding for market_view_option_upgrade_quote_guide, whose concrete form takes several
 * roots; the static helpers delegate creation to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewOptionUpgradeQuoteGuideBinding extends MarketDataBinding {
  protected MarketViewOptionUpgradeQuoteGuideBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic return of DataBindingUtil.inflate is narrowed to this type, so the layout must map
   * to a subclass of it.
   */
  public static MarketViewOptionUpgradeQuoteGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_option_upgrade_quote_guide, root, attachToRoot);
  }

  public static MarketViewOptionUpgradeQuoteGuideBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
