/*
 * Concrete article-list binding for a single root view with zero observable fields, tagging the
 * root before requesting a full bind.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragCommonArticleListBindingImpl extends FragCommonArticleListBinding {
  public FragCommonArticleListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
