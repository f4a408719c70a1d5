/*
 * Concrete binding with one constructor that hands the root and a local field count of zero up,
 * sets the root tag, then calls invalidateAll.
 */
package com.melritec.libcomment.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewsFragmentDynamicNewsSub7x24BindingImpl extends NewsFragmentDynamicNewsSub7x24Binding {
  public NewsFragmentDynamicNewsSub7x24BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }
}
