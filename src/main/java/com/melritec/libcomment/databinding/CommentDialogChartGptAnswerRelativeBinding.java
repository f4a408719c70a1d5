/*
 * Typed entry points for comment_dialog_chart_gpt_answer_relative, each a thin DataBindingUtil
 * call cast to this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptAnswerRelativeBinding extends CommentDataBinding {
  protected CommentDialogChartGptAnswerRelativeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true the new view is added to root; otherwise root just supplies layout
   * params.
   */
  public static CommentDialogChartGptAnswerRelativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt_answer_relative, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on view.
   */
  public static CommentDialogChartGptAnswerRelativeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
