/*
 * Gives the history high light detail view layout a typed binding, created by inflation or by
 * binding a view that is already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HistoryHighLightDetailViewBinding extends MarketDataBinding {
  protected HistoryHighLightDetailViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static HistoryHighLightDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.history_high_light_detail_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it a second time.
   */
  public static HistoryHighLightDetailViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
