/*
 * Factories for the comment_dialog_chart_gpt_answer layout; DataBindingUtil picks the concrete
 * subclass and the result is cast to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptAnswerBinding extends CommentDataBinding {
  protected CommentDialogChartGptAnswerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the view is not added to root.
   */
  public static CommentDialogChartGptAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt_answer, root, attachToRoot);
  }

  /**
   * A view that already carries a binding tag gets that binding back.
   */
  public static CommentDialogChartGptAnswerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
