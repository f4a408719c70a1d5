/*
 * Abstract binding for the view_draggable_simple_image layout. Both static factories go through
 * DataBindingUtil, one inflating the layout fresh and one binding a view that already exists.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewDraggableSimpleImageBinding extends CommentDataBinding {
  protected ViewDraggableSimpleImageBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only provides layout
   * params.
   */
  public static ViewDraggableSimpleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_draggable_simple_image, root, attachToRoot);
  }

  /**
   * The view must be a binding layout root, otherwise IllegalArgumentException is thrown.
   */
  public static ViewDraggableSimpleImageBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
