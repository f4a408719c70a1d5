/*
 * Abstract binding for the item_rank_detail_sec_tag_margin_end layout; inflate builds a new view
 * tree with its binding, and bind attaches one to an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRankDetailSecTagMarginEndBinding extends MarketDataBinding {
  protected ItemRankDetailSecTagMarginEndBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemRankDetailSecTagMarginEndBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rank_detail_sec_tag_margin_end, root, attachToRoot);
  }

  /**
   * The view passed in must be this layout's root; DataBindingUtil's generic return value is cast
   * to this binding type as it leaves the method.
   */
  public static ItemRankDetailSecTagMarginEndBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
