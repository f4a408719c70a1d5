/*
 * Abstract binding for the market_view_detail_no_quote_company_intro layout, whose static inflate
 * and bind factories return the binding the data binding library maps to that layout, cast to this
 * type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewDetailNoQuoteCompanyIntroBinding extends MarketDataBinding {
  protected MarketViewDetailNoQuoteCompanyIntroBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the returned view is not added to root, and root may be null.
   */
  public static MarketViewDetailNoQuoteCompanyIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_detail_no_quote_company_intro, root, attachToRoot);
  }

  public static MarketViewDetailNoQuoteCompanyIntroBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
