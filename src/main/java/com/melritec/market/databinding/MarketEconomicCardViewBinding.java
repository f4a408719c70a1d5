/*
 * Abstract binding exposing one LinearLayout container, found by id once at construction. The
 * static factories obtain the concrete subclass from DataBindingUtil, either by inflating the
 * layout or by binding an existing tree.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketEconomicCardViewBinding extends MarketDataBinding {
  /**
   * The cast from findViewById's generic return happens at assignment, so a non-LinearLayout view
   * under this id throws ClassCastException in the constructor.
   */
  public final LinearLayout llEvents;

  protected MarketEconomicCardViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    llEvents = root.findViewById(R.id.ll_events);
  }

  /**
   * attachToRoot true adds the tree to root. False leaves it detached, and root may be null.
   */
  public static MarketEconomicCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_economic_card_view, root, attachToRoot);
  }

  /**
   * Returns the binding already stored on the view, if one exists.
   */
  public static MarketEconomicCardViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
