/*
 * Typed binding for R.layout.comment_list_bottom_place_view, created only by its static factories,
 * which forward to DataBindingUtil to build the concrete class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentListBottomPlaceViewBinding extends CommentDataBinding {
  protected CommentListBottomPlaceViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout resource is fixed here; callers choose the parent and whether the inflated view is
   * attached to it.
   */
  public static CommentListBottomPlaceViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_list_bottom_place_view, root, attachToRoot);
  }

  public static CommentListBottomPlaceViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
