/*
 * Typed access to the stock_new_detailview_important_news_quote layout, which exposes no child
 * views; callers inflate the layout through this class or bind a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockNewDetailviewImportantNewsQuoteBinding extends MarketDataBinding {
  protected StockNewDetailviewImportantNewsQuoteBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static StockNewDetailviewImportantNewsQuoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_new_detailview_important_news_quote, root, attachToRoot);
  }

  /**
   * Returns the binding already stored on the view if present; a view from a layout without data
   * binding makes the call throw.
   */
  public static StockNewDetailviewImportantNewsQuoteBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
