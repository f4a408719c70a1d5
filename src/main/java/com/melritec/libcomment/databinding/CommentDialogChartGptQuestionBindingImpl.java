/*
 * Creates the binding on an inflated root; setRootTag lets DataBindingUtil.bind return this
 * instance later, and invalidateAll schedules the first rebind.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommentDialogChartGptQuestionBindingImpl extends CommentDialogChartGptQuestionBinding {
  public CommentDialogChartGptQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
