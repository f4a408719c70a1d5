/*
 * Factories for comment_dialog_chat_gpt_web that hand off to DataBindingUtil and return this
 * abstract type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChatGptWebBinding extends CommentDataBinding {
  protected CommentDialogChatGptWebBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  public static CommentDialogChatGptWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chat_gpt_web, root, attachToRoot);
  }

  /**
   * Returns a binding already tagged on view, or builds one from its layout.
   */
  public static CommentDialogChatGptWebBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
