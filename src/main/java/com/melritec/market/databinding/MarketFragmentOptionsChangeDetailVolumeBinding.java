/*
 * Typed access to the options change detail volume layout, by inflating fresh views or by binding
 * a root view that was inflated elsewhere.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketFragmentOptionsChangeDetailVolumeBinding extends MarketDataBinding {
  protected MarketFragmentOptionsChangeDetailVolumeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MarketFragmentOptionsChangeDetailVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view stays unattached.
    return DataBindingUtil.inflate(inflater, R.layout.market_fragment_options_change_detail_volume, root, attachToRoot);
  }

  public static MarketFragmentOptionsChangeDetailVolumeBinding bind(View view) {
    // Reuses a binding already tagged on the view, otherwise creates one for this layout.
    return DataBindingUtil.bind(view);
  }
}
