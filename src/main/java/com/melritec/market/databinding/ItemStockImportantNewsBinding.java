/*
 * Provides the typed data binding for item_stock_important_news; inflate and bind both pass
 * through DataBindingUtil, which picks the concrete class.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockImportantNewsBinding extends MarketDataBinding {
  protected ItemStockImportantNewsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is inferred as this type, so the layout id must be generated with this
   * binding class.
   */
  public static ItemStockImportantNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_important_news, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view already carries one.
   */
  public static ItemStockImportantNewsBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
