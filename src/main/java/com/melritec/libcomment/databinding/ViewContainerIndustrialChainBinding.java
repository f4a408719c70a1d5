/*
 * Abstract binding for the view_container_industrial_chain layout. It offers a static inflate path
 * and a static bind path, each delegating to DataBindingUtil and returning this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewContainerIndustrialChainBinding extends CommentDataBinding {
  protected ViewContainerIndustrialChainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params and the caller must add the view
   * itself.
   */
  public static ViewContainerIndustrialChainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_container_industrial_chain, root, attachToRoot);
  }

  /**
   * A view that is not a data-bound layout root makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static ViewContainerIndustrialChainBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
