/*
 * Typed binding for R.layout.comment_list_bottom_longport_place_view; inflate and bind delegate to
 * DataBindingUtil, which constructs the concrete subclass through the protected constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentListBottomLongportPlaceViewBinding extends CommentDataBinding {
  protected CommentListBottomLongportPlaceViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentListBottomLongportPlaceViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_list_bottom_longport_place_view, root, attachToRoot);
  }

  /**
   * Gives back the binding already attached to view when present; the cast to this type comes from
   * the inferred generic return, so a mismatched layout fails here.
   */
  public static CommentListBottomLongportPlaceViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
