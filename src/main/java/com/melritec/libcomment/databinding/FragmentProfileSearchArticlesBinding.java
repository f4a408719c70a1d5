/*
 * Abstract binding for R.layout.fragment_profile_search_articles with no view fields; inflate and
 * bind hand creation to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragmentProfileSearchArticlesBinding extends CommentDataBinding {
  protected FragmentProfileSearchArticlesBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true attaches the inflated view to root; false only applies root's layout params
   * to it.
   */
  public static FragmentProfileSearchArticlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_search_articles, root, attachToRoot);
  }

  public static FragmentProfileSearchArticlesBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
