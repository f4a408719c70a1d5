/*
 * Abstract binding for the item_scroller_watchlist layout; instances come only from inflate or
 * bind, both of which hand the work to DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemScrollerWatchlistBinding extends MarketDataBinding {
  protected ItemScrollerWatchlistBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemScrollerWatchlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_scroller_watchlist, root, attachToRoot);
  }

  /**
   * Expects a root view of this layout; the generic value DataBindingUtil returns is cast to this
   * binding type at the return.
   */
  public static ItemScrollerWatchlistBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
