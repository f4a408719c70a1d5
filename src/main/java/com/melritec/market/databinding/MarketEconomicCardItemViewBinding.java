/*
 * Abstract binding exposing five text views: time, country, name, importance and values. All are
 * located by id once in the constructor and kept in final fields, so a caller fills them directly.
 * inflate and bind create the concrete subclass through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketEconomicCardItemViewBinding extends MarketDataBinding {
  /**
   * Each field is cast from findViewById's generic result, so a view under that id that is not a
   * TextView throws ClassCastException during construction.
   */
  public final TextView tvTime;
  public final TextView tvCountry;
  public final TextView tvName;
  public final TextView tvImportance;
  public final TextView tvValues;

  protected MarketEconomicCardItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Lookups search only the view passed as root. Any id missing from that subtree leaves its
    // final field null for good.
    tvTime = root.findViewById(R.id.tv_time);
    tvCountry = root.findViewById(R.id.tv_country);
    tvName = root.findViewById(R.id.tv_name);
    tvImportance = root.findViewById(R.id.tv_importance);
    tvValues = root.findViewById(R.id.tv_values);
  }

  /**
   * With a null root and attachToRoot false, the inflated tree is returned detached.
   */
  public static MarketEconomicCardItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_economic_card_item_view, root, attachToRoot);
  }

  /**
   * A view already bound returns its tagged binding. An untagged view makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static MarketEconomicCardItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
