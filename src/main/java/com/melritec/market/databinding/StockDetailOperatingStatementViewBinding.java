/*
 * Abstract binding for the stock_detail_operating_statement_view layout that also caches two child
 * views, a title bar and a statement item, looked up once by id during construction.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.melritec.market.mvp.ui.widget.stockDetail.CommonStockTitleBarView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOperatingStatementItemView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailOperatingStatementViewBinding extends MarketDataBinding {
  /**
   * Set only in the constructor from R.id.title_bar; findViewById yields null if the inflated tree
   * has no view with that id.
   */
  public final CommonStockTitleBarView titleBar;
  /**
   * Filled from R.id.statement_item in the same way, so it is null when the layout lacks that id.
   */
  public final StockDetailOperatingStatementItemView statementItem;

  protected StockDetailOperatingStatementViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Searches the whole tree under root, so both lookups need the full layout already inflated
    // when the constructor runs.
    titleBar = root.findViewById(R.id.title_bar);
    statementItem = root.findViewById(R.id.statement_item);
  }

  /**
   * Inflates the layout under root, attaching it only if attachToRoot is true; the binding type is
   * inferred from the return.
   */
  public static StockDetailOperatingStatementViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_operating_statement_view, root, attachToRoot);
  }

  /**
   * Binds an already inflated view; the constructor then resolves both cached child views from it.
   */
  public static StockDetailOperatingStatementViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
