/*
 * Typed binding for R.layout.comment_profile_praise_and_collect; both static factories delegate to
 * DataBindingUtil, so the protected constructor is used only by the generated concrete class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfilePraiseAndCollectBinding extends CommentDataBinding {
  protected CommentProfilePraiseAndCollectBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated view is added to root; the generic return is inferred,
   * so no cast is written.
   */
  public static CommentProfilePraiseAndCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_praise_and_collect, root, attachToRoot);
  }

  public static CommentProfilePraiseAndCollectBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
