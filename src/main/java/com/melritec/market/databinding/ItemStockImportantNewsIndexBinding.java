/*
 * Serves as the typed binding for item_stock_important_news_index; each factory hands the work to
 * DataBindingUtil, which creates the generated subclass.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockImportantNewsIndexBinding extends MarketDataBinding {
  protected ItemStockImportantNewsIndexBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passing attachToRoot true adds the inflated view to root; passing false keeps it detached.
   */
  public static ItemStockImportantNewsIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_important_news_index, root, attachToRoot);
  }

  /**
   * Gives back the binding already attached to the view, when there is one.
   */
  public static ItemStockImportantNewsIndexBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
