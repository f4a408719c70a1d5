/*
 * Entry points for the market_popwindow_market_select_item layout binding. inflate builds a row
 * layout and its binding and attaches it to root only when asked, while bind wraps a row that is
 * already inflated. Both defer to DataBindingUtil, which returns the binding class registered for
 * the layout.
 */
package com.melritec.android.mdmarket.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.mdmarket.export.R;

public abstract class MarketPopwindowMarketSelectItemBinding extends MdMarketExportDataBinding {
  protected MarketPopwindowMarketSelectItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketPopwindowMarketSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_popwindow_market_select_item, root, attachToRoot);
  }

  public static MarketPopwindowMarketSelectItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
