/*
 * Abstract binding for the rich_edit_key_board layout. Its static factories either inflate the
 * layout or bind a view that is already inflated, both via DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class RichEditKeyBoardBinding extends CommentDataBinding {
  protected RichEditKeyBoardBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root before the binding is returned.
   */
  public static RichEditKeyBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.rich_edit_key_board, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException when the view is not the root of a binding layout.
   */
  public static RichEditKeyBoardBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
