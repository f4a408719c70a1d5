/*
 * Abstract binding tied to R.layout.view_essay_article. It exposes a static inflate factory and a
 * static bind factory, both thin calls into DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewEssayArticleBinding extends CommentDataBinding {
  protected ViewEssayArticleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout's binding must subclass it.
   */
  public static ViewEssayArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_essay_article, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view is already bound, instead of building another.
   */
  public static ViewEssayArticleBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
