/*
 * Abstract binding type for the item_ocr_recognized_result layout; inflate builds the view tree
 * and binding together, while bind wraps a view that already exists.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOcrRecognizedResultBinding extends MarketDataBinding {
  protected ItemOcrRecognizedResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If root is null the XML root's layout parameters cannot be resolved against a parent, so pass
   * the intended parent with attachToRoot false when possible.
   */
  public static ItemOcrRecognizedResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_ocr_recognized_result, root, attachToRoot);
  }

  public static ItemOcrRecognizedResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
