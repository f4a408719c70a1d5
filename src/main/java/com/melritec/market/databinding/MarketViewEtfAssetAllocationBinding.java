/*
 * Abstract binding for the market_view_etf_asset_allocation layout. It offers static inflate and
 * bind factories that hand back the binding the data binding library maps to that layout, typed as
 * this class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketViewEtfAssetAllocationBinding extends MarketDataBinding {
  protected MarketViewEtfAssetAllocationBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot false leaves the view detached, and root, which may be null, only
   * supplies layout parameters.
   */
  public static MarketViewEtfAssetAllocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_view_etf_asset_allocation, root, attachToRoot);
  }

  public static MarketViewEtfAssetAllocationBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
