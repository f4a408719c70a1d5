/*
 * Abstract binding for the ocr_recognized_result layout; both static factories hand its layout id
 * to DataBindingUtil and return the typed binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class OcrRecognizedResultBinding extends MarketDataBinding {
  protected OcrRecognizedResultBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Attaches the new view to root only when attachToRoot is true; otherwise root at most supplies
   * layout params.
   */
  public static OcrRecognizedResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ocr_recognized_result, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout; the generic result type is inferred from the
   * return type.
   */
  public static OcrRecognizedResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
