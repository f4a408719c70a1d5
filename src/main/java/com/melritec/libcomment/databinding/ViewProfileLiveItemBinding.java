/*
 * Abstract binding tied to R.layout.view_profile_live_item. Instances come from a static inflate
 * factory or a static bind factory, both wrapping DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewProfileLiveItemBinding extends CommentDataBinding {
  protected ViewProfileLiveItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout must generate a subclass.
   */
  public static ViewProfileLiveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_profile_live_item, root, attachToRoot);
  }

  /**
   * Returns the existing binding if the view is already bound, so repeated calls share one
   * instance.
   */
  public static ViewProfileLiveItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
