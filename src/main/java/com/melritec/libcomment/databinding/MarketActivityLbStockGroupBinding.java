/*
 * Abstract binding tied to R.layout.market_activity_lb_stock_group. Instances come from the static
 * inflate or bind factory, each a thin call into DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class MarketActivityLbStockGroupBinding extends CommentDataBinding {
  protected MarketActivityLbStockGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params and the caller must add the view
   * itself.
   */
  public static MarketActivityLbStockGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_activity_lb_stock_group, root, attachToRoot);
  }

  /**
   * Repeated calls on the same bound view return the same existing binding instead of creating new
   * ones.
   */
  public static MarketActivityLbStockGroupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
