/*
 * Binding for the shareable operating statement item: the constructor resolves its title and
 * content text views by id, and three static factories offer ways to get an instance.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketItemStockOperatingStatementShareBinding extends MarketDataBinding {
  public final TextView titleText;
  public final TextView contentText;

  protected MarketItemStockOperatingStatementShareBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Each of these fields is null if the inflated layout has no view with that id.
    titleText = root.findViewById(R.id.title_text);
    contentText = root.findViewById(R.id.content_text);
  }

  public static MarketItemStockOperatingStatementShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_operating_statement_share, root, attachToRoot);
  }

  /**
   * Inflates with no parent and without attaching, so the parent gives no layout parameters; the
   * caller must place the returned root itself.
   */
  public static MarketItemStockOperatingStatementShareBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_operating_statement_share, null, false);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static MarketItemStockOperatingStatementShareBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
