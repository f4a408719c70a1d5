/*
 * Typed access to the comment_dialog_chatgpt_invitecode layout; DataBindingUtil creates the
 * concrete subclass, which is cast here to this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentDialogChatgptInvitecodeBinding extends CommentDataBinding {
  protected CommentDialogChatgptInvitecodeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot decides whether root becomes the parent or only lends layout params.
   */
  public static CommentDialogChatgptInvitecodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_dialog_chatgpt_invitecode, root, attachToRoot);
  }

  /**
   * A binding already tagged on view is returned instead of a new one.
   */
  public static CommentDialogChatgptInvitecodeBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
