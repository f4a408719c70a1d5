/*
 * Fills six view fields of the stock detail activity from a view tree, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. ButterKnife's
 * findRequiredViewAsType throws if an id is absent or its view is of another type, so a layout
 * lacking any of these ids fails at bind time rather than later. unbind can run only once.
 */
package com.melritec.market.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;

import com.melritec.android.libui.drawer.DrawerScrollLayout;
import com.melritec.android.libui.notice.NoticeFrameView;
import com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopView;
import com.melritec.market.R;

/** Binds the stock detail page's view fields by id (what ButterKnife makes). */
public class DynamicStockDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and null afterwards marks the bindings as
     * cleared.
     */
    private DynamicStockDetailActivity target;

    @UiThread
    public DynamicStockDetailActivity_ViewBinding(DynamicStockDetailActivity target) {
        // Searching from the decor view finds these ids anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicStockDetailActivity_ViewBinding(DynamicStockDetailActivity target, View source) {
        this.target = target;
        // The quoted field description only goes into the error message thrown when the id is
        // absent or of the wrong type.
        target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollLayout'", DrawerScrollLayout.class);
        target.stockDetailTab = Utils.findRequiredViewAsType(source, R.id.stock_detail_tab, "field 'stockDetailTab'", StockDetailTabLayout.class);
        target.stockDetailTopView = Utils.findRequiredViewAsType(source, R.id.stock_detail_top_view, "field 'stockDetailTopView'", StockDetailTopView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.topTipView = Utils.findRequiredViewAsType(source, R.id.top_tip_view, "field 'topTipView'", NoticeFrameView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicStockDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call hits the check above.
        this.target = null;
        target.flTopView = null;
        target.scrollLayout = null;
        target.stockDetailTab = null;
        target.stockDetailTopView = null;
        target.viewPager = null;
        target.topTipView = null;
    }
}
