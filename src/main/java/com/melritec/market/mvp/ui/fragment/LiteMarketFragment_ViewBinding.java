/*
 * Binds the fragment's one RecyclerView field to the view with id rv_list under the root passed
 * in, and nulls it again in unbind. A second unbind throws because target is already null.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.market.R;

public class LiteMarketFragment_ViewBinding implements Unbinder {
  private LiteMarketFragment target;

  @UiThread
  public LiteMarketFragment_ViewBinding(LiteMarketFragment target, View source) {
    this.target = target;

    // Lookup is by id only; the field name need not match it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiteMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
