/*
 * Typed binding for the act_long_article_all_reward_user layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActLongArticleAllRewardUserBinding extends CommentDataBinding {
  protected ActLongArticleAllRewardUserBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActLongArticleAllRewardUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_long_article_all_reward_user, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; a view not inflated from a binding
   * layout makes DataBindingUtil throw.
   */
  public static ActLongArticleAllRewardUserBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
