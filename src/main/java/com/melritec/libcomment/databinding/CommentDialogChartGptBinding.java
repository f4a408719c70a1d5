/*
 * Inflate and bind helpers for comment_dialog_chart_gpt, both delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptBinding extends CommentDataBinding {
  protected CommentDialogChartGptBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return; a layout bound to another class throws
   * ClassCastException.
   */
  public static CommentDialogChartGptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt, root, attachToRoot);
  }

  /**
   * Returns a binding already tagged on view if there is one.
   */
  public static CommentDialogChartGptBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
