/*
 * Typed inflate and bind helpers for comment_dialog_chart_gpt_waiting, both thin calls into
 * DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptWaitingBinding extends CommentDataBinding {
  protected CommentDialogChartGptWaitingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The result is cast to this type on return, so a mismatched layout throws ClassCastException.
   */
  public static CommentDialogChartGptWaitingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt_waiting, root, attachToRoot);
  }

  /**
   * Reuses the binding already tagged on view when present.
   */
  public static CommentDialogChartGptWaitingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
