/*
 * Abstract binding tied to R.layout.module_comment_single_position_page. Both static factories
 * return this type from DataBindingUtil, one by inflating the layout and one by wrapping an
 * inflated view.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ModuleCommentSinglePositionPageBinding extends CommentDataBinding {
  protected ModuleCommentSinglePositionPageBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout must generate a subclass of
   * it.
   */
  public static ModuleCommentSinglePositionPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.module_comment_single_position_page, root, attachToRoot);
  }

  /**
   * Returns the view's existing binding when one is present, so calling it twice yields one
   * instance.
   */
  public static ModuleCommentSinglePositionPageBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
