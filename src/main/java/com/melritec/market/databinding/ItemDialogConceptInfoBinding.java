/*
 * Typed binding for item_dialog_concept_info; inflate builds the views and the binding at once,
 * while bind attaches to an existing root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemDialogConceptInfoBinding extends MarketDataBinding {
  protected ItemDialogConceptInfoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the caller must add the returned root.
   */
  public static ItemDialogConceptInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dialog_concept_info, root, attachToRoot);
  }

  /**
   * Returns the tagged binding if one exists.
   */
  public static ItemDialogConceptInfoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
