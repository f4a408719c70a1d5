/*
 * Typed binding for the frag_common_account_list layout. One factory inflates the layout and the
 * other wraps an already inflated view, and DataBindingUtil constructs the concrete subclass
 * behind this abstract type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragCommonAccountListBinding extends CommentDataBinding {
  protected FragCommonAccountListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static FragCommonAccountListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_common_account_list, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static FragCommonAccountListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
