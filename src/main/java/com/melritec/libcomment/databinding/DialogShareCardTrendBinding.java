/*
 * Typed binding for the dialog_share_card_trend layout. It offers inflation of the layout or
 * binding of an existing view, with both returning this abstract type while DataBindingUtil
 * supplies the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class DialogShareCardTrendBinding extends CommentDataBinding {
  protected DialogShareCardTrendBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller must add the returned root view to a parent; root only
   * gives layout parameters.
   */
  public static DialogShareCardTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_card_trend, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout rather than inflating one.
   */
  public static DialogShareCardTrendBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
