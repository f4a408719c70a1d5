/*
 * Abstract binding for module_rank_detail_title, produced by DataBindingUtil through the inflate
 * and bind factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ModuleRankDetailTitleBinding extends MarketDataBinding {
  protected ModuleRankDetailTitleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ModuleRankDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.module_rank_detail_title, root, attachToRoot);
  }

  /**
   * Reuses any binding already on the view, and throws IllegalArgumentException if the view lacks
   * a binding layout tag.
   */
  public static ModuleRankDetailTitleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
