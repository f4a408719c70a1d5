/*
 * Abstract binding for the news_fragment_dynamic_news_sub_7x24 layout. Instances come from a
 * static inflate factory or a static bind factory, both delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class NewsFragmentDynamicNewsSub7x24Binding extends CommentDataBinding {
  protected NewsFragmentDynamicNewsSub7x24Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the view is returned unattached, and root only supplies layout
   * params.
   */
  public static NewsFragmentDynamicNewsSub7x24Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.news_fragment_dynamic_news_sub_7x24, root, attachToRoot);
  }

  /**
   * A view that is not a data-bound layout root makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static NewsFragmentDynamicNewsSub7x24Binding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
