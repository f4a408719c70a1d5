/*
 * Abstract binding for R.layout.frg_follow_user_list without view fields; creation goes through
 * DataBindingUtil, which returns the binding typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FrgFollowUserListBinding extends CommentDataBinding {
  protected FrgFollowUserListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FrgFollowUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frg_follow_user_list, root, attachToRoot);
  }

  /**
   * Works on a view already inflated from this layout; an existing binding on it is reused.
   */
  public static FrgFollowUserListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
