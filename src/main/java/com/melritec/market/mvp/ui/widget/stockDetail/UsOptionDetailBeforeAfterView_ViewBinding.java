/*
 * Wires UsOptionDetailBeforeAfterView to its layout. The constructor stores seven views by id in
 * the view's fields. It gives five views one shared debounced listener that calls
 * clickHideAndShow, so a tap on the arrow, time, price, status or delay label toggles the detail.
 * unbind may run once; it removes those listeners and nulls every field it set.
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

/** Binds the option's pre/post-market strip's views by id and the header's clicks (what ButterKnife makes). */
public class UsOptionDetailBeforeAfterView_ViewBinding implements Unbinder {
    /**
     * Read by both the constructor and unbind, so the views given listeners and the views cleared
     * are the same set; an id added here is covered in both places.
     */
    private static final int[] CLICKS = {R.id.iv_show_hide, R.id.us_before_after_time_tv, R.id.us_before_after_price_tv, R.id.us_before_after_status_tv, R.id.tv_delay};
    private UsOptionDetailBeforeAfterView target;

    @UiThread
    public UsOptionDetailBeforeAfterView_ViewBinding(final UsOptionDetailBeforeAfterView target, View source) {
        this.target = target;
        target.usBeforeAfterPriceTv = Utils.findRequiredViewAsType(source, R.id.us_before_after_price_tv, "field 'usBeforeAfterPriceTv'", TextView.class);
        target.usBeforeAfterStatusTv = Utils.findRequiredViewAsType(source, R.id.us_before_after_status_tv, "field 'usBeforeAfterStatusTv'", TextView.class);
        target.usBeforeAfterTimeTv = Utils.findRequiredViewAsType(source, R.id.us_before_after_time_tv, "field 'usBeforeAfterTimeTv'", TextView.class);
        target.ivShowHide = Utils.findRequiredViewAsType(source, R.id.iv_show_hide, "field 'ivShowHide'", ImageView.class);
        target.vsDetail = Utils.findRequiredViewAsType(source, R.id.vs_detail, "field 'vsDetail'", ViewStub.class);
        target.tv_delay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tv_delay'", TextView.class);
        target.imgBeforeAfterTip = Utils.findRequiredViewAsType(source, R.id.img_before_after_tip, "field 'imgBeforeAfterTip'", ImageView.class);
        // One listener instance serves every id in CLICKS, so the view passed to clickHideAndShow
        // is what tells the tapped views apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHideAndShow(view);
            }
        };
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'clickHideAndShow'").setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        UsOptionDetailBeforeAfterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // No references to the clickable views are kept, so each is found again by id under the
        // target view to clear its listener.
        for (int id : CLICKS) {
            target.findViewById(id).setOnClickListener(null);
        }
        target.usBeforeAfterPriceTv = null;
        target.usBeforeAfterStatusTv = null;
        target.usBeforeAfterTimeTv = null;
        target.ivShowHide = null;
        target.vsDetail = null;
        target.tv_delay = null;
        target.imgBeforeAfterTip = null;
    }
}
