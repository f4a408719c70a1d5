/*
 * Abstract binding for the market_stock_detail_business_view layout that resolves a title bar, a
 * loading view, a deep-data view and a segment view by id in its constructor and keeps them in
 * public final fields. Static factories create instances through DataBindingUtil, either by
 * inflating the layout or by wrapping an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.CommonStockTitleBarView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailDeepDataView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailSegmentView;

public abstract class MarketStockDetailBusinessViewBinding extends MarketDataBinding {
  /**
   * Each field is null when the root's subtree has no view with the matching id, and a view of
   * another class under that id makes the typed assignment throw ClassCastException.
   */
  public final CommonStockTitleBarView titleBar;
  public final View loadingView;
  public final StockDetailDeepDataView deepDataView;
  public final StockDetailSegmentView segmentView;

  protected MarketStockDetailBusinessViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // These lookups run after super and search only root and its descendants, which the concrete
    // subclass sets to root[0], so views under later roots are not found.
    titleBar = root.findViewById(R.id.title_bar);
    loadingView = root.findViewById(R.id.loading_view);
    deepDataView = root.findViewById(R.id.deep_data_view);
    segmentView = root.findViewById(R.id.segment_view);
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true, and casts the result to
   * this type.
   */
  public static MarketStockDetailBusinessViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_stock_detail_business_view, root, attachToRoot);
  }

  public static MarketStockDetailBusinessViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
