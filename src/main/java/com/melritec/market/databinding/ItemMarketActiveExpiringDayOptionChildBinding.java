/*
 * Binding for the item_market_active_expiring_day_option_child layout that also exposes three text
 * views for the child row. The constructor looks them up once in the root, so callers read them as
 * fields instead of searching the tree again.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemMarketActiveExpiringDayOptionChildBinding extends MarketDataBinding {
  /**
   * Each of these three fields is null if its id is absent from the root or its children, so
   * callers should expect that case.
   */
  public final TextView tvName;
  public final TextView tvVolume;
  public final TextView tvChg;

  protected ItemMarketActiveExpiringDayOptionChildBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // The lookups run after the super constructor, which is where root is first available to this
    // class.
    tvName = root.findViewById(R.id.tv_name);
    tvVolume = root.findViewById(R.id.tv_volume);
    tvChg = root.findViewById(R.id.tv_chg);
  }

  public static ItemMarketActiveExpiringDayOptionChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_market_active_expiring_day_option_child, root, attachToRoot);
  }

  public static ItemMarketActiveExpiringDayOptionChildBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
