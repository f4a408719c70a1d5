/*
 * Abstract binding tied to R.layout.view_comment_detail_list_header. Callers get an instance by
 * inflating the layout or by binding an already-inflated view, both through DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewCommentDetailListHeaderBinding extends CommentDataBinding {
  protected ViewCommentDetailListHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The result is cast to this type on return, so the layout's generated binding must extend it.
   */
  public static ViewCommentDetailListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_comment_detail_list_header, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view already has one, so callers share a single
   * instance.
   */
  public static ViewCommentDetailListHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
