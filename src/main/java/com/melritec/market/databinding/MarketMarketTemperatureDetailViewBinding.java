/*
 * Abstract binding for the market_market_temperature_detail_view layout that looks up four child
 * views once, in its constructor, and exposes them as public final fields. Static factories
 * inflate the layout or wrap an existing view through DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketTemperatureView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketMarketTemperatureDetailViewBinding extends MarketDataBinding {
  /**
   * Each of these four fields stays null if the root's subtree holds no view with the matching id,
   * because findViewById returns null then.
   */
  public final View skinView;
  public final ImageView tipIcon;
  public final TextView tvUpdateTime;
  public final MarketTemperatureView temperatureView;

  protected MarketMarketTemperatureDetailViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // These lookups run after super and search only root and its descendants; the concrete
    // subclass passes root[0], so views under any later roots are not found.
    skinView = root.findViewById(R.id.skin_view);
    tipIcon = root.findViewById(R.id.tip_icon);
    tvUpdateTime = root.findViewById(R.id.tv_update_time);
    temperatureView = root.findViewById(R.id.temperature_view);
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true.
   */
  public static MarketMarketTemperatureDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_market_temperature_detail_view, root, attachToRoot);
  }

  public static MarketMarketTemperatureDetailViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
