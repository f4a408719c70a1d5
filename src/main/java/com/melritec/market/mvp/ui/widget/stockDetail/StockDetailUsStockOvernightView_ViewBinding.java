/*
 * Wires StockDetailUsStockOvernightView to its layout. The constructor looks up five views by id
 * and stores them in the view's fields. It then gives the header a debounced click listener that
 * calls clickHideAndShow. unbind undoes this: it clears the header's listener and nulls every
 * field it set, and it may run only once.
 */
package com.melritec.market.mvp.ui.widget.stockDetail;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.market.R;

/** Binds the overnight strip's views by id and its header's click (what ButterKnife makes). */
public class StockDetailUsStockOvernightView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as already cleared, so a
     * second unbind throws.
     */
    private StockDetailUsStockOvernightView target;
    private View header;

    @UiThread
    public StockDetailUsStockOvernightView_ViewBinding(final StockDetailUsStockOvernightView target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field if source lacks the id
        // or the view has another type, so the layout must hold all five ids.
        target.usOvernightPriceTv = Utils.findRequiredViewAsType(source, R.id.ol_price_tv, "field 'usOvernightPriceTv'", TextView.class);
        target.usOvernightTimeTv = Utils.findRequiredViewAsType(source, R.id.ol_time_tv, "field 'usOvernightTimeTv'", TextView.class);
        target.ivShowHide = Utils.findRequiredViewAsType(source, R.id.iv_show_hide, "field 'ivShowHide'", ImageView.class);
        target.vsDetail = Utils.findRequiredViewAsType(source, R.id.vs_detail_overnight, "field 'vsDetail'", ViewStub.class);
        target.imgBeforeAfterTip = Utils.findRequiredViewAsType(source, R.id.img_before_after_tip, "field 'imgBeforeAfterTip'", ImageView.class);
        // The header is kept in a field so that unbind can remove its listener; the quoted text
        // names the bound method in the error if the id is absent.
        header = Utils.findRequiredView(source, R.id.cl_overnight_header, "method 'clickHideAndShow'");
        header.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHideAndShow(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailUsStockOvernightView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        header.setOnClickListener(null);
        header = null;
        target.usOvernightPriceTv = null;
        target.usOvernightTimeTv = null;
        target.ivShowHide = null;
        target.vsDetail = null;
        target.imgBeforeAfterTip = null;
    }
}
