/*
 * Entry points for the comment_dialog_chart_gpt_template layout, delegating to DataBindingUtil and
 * casting to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChartGptTemplateBinding extends CommentDataBinding {
  protected CommentDialogChartGptTemplateBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  public static CommentDialogChartGptTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chart_gpt_template, root, attachToRoot);
  }

  /**
   * view must belong to this layout; a binding already tagged on it is returned.
   */
  public static CommentDialogChartGptTemplateBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
