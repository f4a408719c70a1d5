/*
 * Abstract binding for R.layout.fragment_profile_live_list without view fields; both static
 * methods delegate to DataBindingUtil and return its result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragmentProfileLiveListBinding extends CommentDataBinding {
  protected FragmentProfileLiveListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentProfileLiveListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_live_list, root, attachToRoot);
  }

  /**
   * For a view already inflated from this layout; a binding already tied to that view is returned
   * as is.
   */
  public static FragmentProfileLiveListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
