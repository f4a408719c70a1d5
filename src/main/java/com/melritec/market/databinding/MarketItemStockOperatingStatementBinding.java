/*
 * Binding for the operating statement item: the constructor looks up three views once by id, and
 * setItem then fills two of them from a StockOperatingStatementBean.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.melritec.market.mvp.ui.widget.ExpandableTextView;
import com.melritec.market.mvvm.entity.StockOperatingStatementBean;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockOperatingStatementBinding extends MarketDataBinding {
  public final TextView labelView;
  public final TextView titleText;
  public final ExpandableTextView expandText;

  protected MarketItemStockOperatingStatementBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // findViewById returns null for an id absent from the layout; a null titleText or expandText
    // would then throw inside setItem.
    labelView = root.findViewById(R.id.label_view);
    titleText = root.findViewById(R.id.title_text);
    expandText = root.findViewById(R.id.expand_text);
  }

  /**
   * Holds the last item given to setItem, and is null until setItem is first called.
   */
  protected StockOperatingStatementBean mItem;

  /** The statement shown: its title and text. */
  public void setItem(StockOperatingStatementBean item) {
    mItem = item;
    // A null item clears both texts instead of throwing; labelView is never changed here.
    titleText.setText(item == null ? null : item.getTitle());
    expandText.setText(item == null ? null : item.getTxt());
  }

  /**
   * Returns the stored item exactly as passed, which may be null.
   */
  public StockOperatingStatementBean getItem() {
    return mItem;
  }

  public static MarketItemStockOperatingStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_operating_statement, root, attachToRoot);
  }

  public static MarketItemStockOperatingStatementBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
