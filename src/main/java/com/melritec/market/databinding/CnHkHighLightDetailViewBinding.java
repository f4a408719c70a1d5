/*
 * Typed binding for cn_hk_high_light_detail_view. inflate and bind both go through
 * DataBindingUtil; the Impl constructor takes an array of top-level views, not a single root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class CnHkHighLightDetailViewBinding extends MarketDataBinding {
  /**
   * Receives one root view, which the Impl takes as the first array element.
   */
  protected CnHkHighLightDetailViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the views stay detached.
   */
  public static CnHkHighLightDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.cn_hk_high_light_detail_view, root, attachToRoot);
  }

  /**
   * Reuses a binding that is already tagged on view.
   */
  public static CnHkHighLightDetailViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
