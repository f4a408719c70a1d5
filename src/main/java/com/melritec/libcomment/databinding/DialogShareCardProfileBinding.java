/*
 * Typed binding for the dialog_share_card_profile layout. One factory inflates the layout and the
 * other wraps an existing view, both returning this abstract type while DataBindingUtil creates
 * the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class DialogShareCardProfileBinding extends CommentDataBinding {
  protected DialogShareCardProfileBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view is left
   * unattached.
   */
  public static DialogShareCardProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_card_profile, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static DialogShareCardProfileBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
