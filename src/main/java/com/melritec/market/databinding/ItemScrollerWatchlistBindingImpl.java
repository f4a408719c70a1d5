/*
 * Concrete binding over an array of root views: the first view is the main root, each view in the
 * array is tagged, and everything is marked dirty.
 */
package com.melritec.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemScrollerWatchlistBindingImpl extends ItemScrollerWatchlistBinding {
  /**
   * Passing an empty array fails with ArrayIndexOutOfBoundsException at root[0], since no main
   * root view exists for the parent constructor.
   */
  public ItemScrollerWatchlistBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0], 0);
    setRootTag(root);
    invalidateAll();
  }
}
