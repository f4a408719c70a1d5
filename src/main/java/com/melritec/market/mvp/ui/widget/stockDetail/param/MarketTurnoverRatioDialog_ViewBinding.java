/*
 * Binds the turnover dialog's circulating-share and total-share TextViews to the target on
 * construction, and clears both on unbind so the dialog stops holding them.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.market.R;

public class MarketTurnoverRatioDialog_ViewBinding implements Unbinder {
  private MarketTurnoverRatioDialog target;

  @UiThread
  public MarketTurnoverRatioDialog_ViewBinding(MarketTurnoverRatioDialog target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view that is not a TextView throws, naming the
    // field in the message.
    target.tvTurnoverCircleShare = Utils.findRequiredViewAsType(source, R.id.tv_turnover_circle_share, "field 'tvTurnoverCircleShare'", TextView.class);
    target.tvTurnoverTotalShare = Utils.findRequiredViewAsType(source, R.id.tv_turnover_total_share, "field 'tvTurnoverTotalShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTurnoverRatioDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTurnoverCircleShare = null;
    target.tvTurnoverTotalShare = null;
  }
}
