/*
 * Typed binding for the stock_order_list layout that looks up seven child views by id once, during
 * construction, and exposes them as final fields for callers to fill and show.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.market.R;

public abstract class StockOrderListBinding extends MarketDataBinding {
  public final LinearLayout contentLayout;
  /**
   * Held as a plain View, like listDivider and moreLayout, so any view class may carry this id in
   * the layout.
   */
  public final View headerLayout;
  public final FrameLayout gridOrderContainer;
  public final RecyclerView orderRecyclerView;
  public final View listDivider;
  public final View moreLayout;
  public final TextView moreText;

  /**
   * Each lookup yields null when the layout has no view with that id, and a view of a different
   * class than the field's type makes the assignment throw a ClassCastException.
   */
  protected StockOrderListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    contentLayout = root.findViewById(R.id.content_layout);
    headerLayout = root.findViewById(R.id.header_layout);
    gridOrderContainer = root.findViewById(R.id.grid_order_container);
    orderRecyclerView = root.findViewById(R.id.order_recycler_view);
    listDivider = root.findViewById(R.id.list_divider);
    moreLayout = root.findViewById(R.id.more_layout);
    moreText = root.findViewById(R.id.more_text);
  }

  /**
   * Inflating runs the constructor, so every view field is already set on the returned binding.
   */
  public static StockOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_order_list, root, attachToRoot);
  }

  public static StockOrderListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
