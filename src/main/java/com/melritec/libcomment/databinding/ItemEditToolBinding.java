/*
 * Abstract binding for R.layout.item_edit_tool without view fields; its static methods delegate to
 * DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemEditToolBinding extends CommentDataBinding {
  protected ItemEditToolBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the view under root; false only borrows root's layout params.
   */
  public static ItemEditToolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_edit_tool, root, attachToRoot);
  }

  public static ItemEditToolBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
