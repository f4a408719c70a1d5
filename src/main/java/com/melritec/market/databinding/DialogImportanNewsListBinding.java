/*
 * Abstract binding type for the dialog_importan_news_list layout; callers get an instance by
 * inflating that layout or by binding a view from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogImportanNewsListBinding extends MarketDataBinding {
  protected DialogImportanNewsListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static DialogImportanNewsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_importan_news_list, root, attachToRoot);
  }

  /**
   * Reuses a binding already attached to the view, otherwise creates one.
   */
  public static DialogImportanNewsListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
