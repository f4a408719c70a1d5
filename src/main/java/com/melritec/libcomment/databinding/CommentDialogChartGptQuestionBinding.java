/*
 * Typed factories for comment_dialog_chart_gpt_question; DataBindingUtil creates the concrete
 * subclass and the result is cast to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptQuestionBinding extends CommentDataBinding {
  protected CommentDialogChartGptQuestionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout params and the view stays detached.
   */
  public static CommentDialogChartGptQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt_question, root, attachToRoot);
  }

  /**
   * An existing binding tagged on view is reused.
   */
  public static CommentDialogChartGptQuestionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
