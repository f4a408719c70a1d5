/*
 * Abstract binding type for R.layout.news_fragment_dynamic_news_sub_hot_rank. It offers one
 * factory that inflates the layout and one that binds an existing view, both thin wrappers over
 * DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class NewsFragmentDynamicNewsSubHotRankBinding extends CommentDataBinding {
  protected NewsFragmentDynamicNewsSubHotRankBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is accepted; attachToRoot then has no effect and the view is returned on its own.
   */
  public static NewsFragmentDynamicNewsSubHotRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.news_fragment_dynamic_news_sub_hot_rank, root, attachToRoot);
  }

  /**
   * If the view is already bound, its existing binding is returned instead of a new one.
   */
  public static NewsFragmentDynamicNewsSubHotRankBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
