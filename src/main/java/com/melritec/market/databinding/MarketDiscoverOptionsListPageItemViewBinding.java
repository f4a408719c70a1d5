/*
 * Abstract binding that holds five text views: name, code, market and two indicators. Each is
 * resolved by id once in the constructor and exposed as a final field, so a holder can set text
 * without searching again. Instances come from inflate or bind through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDiscoverOptionsListPageItemViewBinding extends MarketDataBinding {
  /**
   * These fields are assigned only during construction, so they point at views of this one
   * inflated tree and never change afterward.
   */
  public final TextView tvName;
  public final TextView tvCode;
  public final TextView tvMarket;
  public final TextView tvFirstIndicator;
  public final TextView tvSecondIndicator;

  protected MarketDiscoverOptionsListPageItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Each lookup searches the tree below root. An id the layout does not contain leaves its field
    // null permanently.
    tvName = root.findViewById(R.id.tv_name);
    tvCode = root.findViewById(R.id.tv_code);
    tvMarket = root.findViewById(R.id.tv_market);
    tvFirstIndicator = root.findViewById(R.id.tv_first_indicator);
    tvSecondIndicator = root.findViewById(R.id.tv_second_indicator);
  }

  /**
   * With attachToRoot false and a null root, the row is inflated detached and the caller adds it
   * to a parent.
   */
  public static MarketDiscoverOptionsListPageItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_discover_options_list_page_item_view, root, attachToRoot);
  }

  /**
   * The view must come from this layout, since a view of another layout gives a different binding
   * class and a ClassCastException.
   */
  public static MarketDiscoverOptionsListPageItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
