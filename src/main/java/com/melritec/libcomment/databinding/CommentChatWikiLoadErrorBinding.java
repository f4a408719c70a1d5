/*
 * Typed factories for the comment_chat_wiki_load_error layout, delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentChatWikiLoadErrorBinding extends CommentDataBinding {
  protected CommentChatWikiLoadErrorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  public static CommentChatWikiLoadErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_chat_wiki_load_error, root, attachToRoot);
  }

  /**
   * Reuses a binding already tagged on the view before creating a new one.
   */
  public static CommentChatWikiLoadErrorBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
