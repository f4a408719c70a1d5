/*
 * Typed binding for the frag_common_container_solicit_article_list layout. One static factory
 * inflates that layout and the other wraps a view already inflated from it; both return this
 * abstract type while DataBindingUtil creates the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragCommonContainerSolicitArticleListBinding extends CommentDataBinding {
  protected FragCommonContainerSolicitArticleListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; with false, root only shapes layout
   * parameters and the caller attaches the view.
   */
  public static FragCommonContainerSolicitArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_common_container_solicit_article_list, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout instead of inflating it again.
   */
  public static FragCommonContainerSolicitArticleListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
