/*
 * Connects a StockDetailOrderBookView to its child views and click handlers, then undoes both on
 * unbind. The constructor fills nine view fields of the target by id. It also attaches debounced
 * listeners to the open-account text and the close icon, which call the target's openAccountClick
 * and closeOpenAccountInfoClick. unbind removes both listeners and nulls every field, and a second
 * call throws.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.market.R;

/** Binds the order book's views by id and its open-account card's clicks (what ButterKnife makes). */
public class StockDetailOrderBookView_ViewBinding implements Unbinder {
    private StockDetailOrderBookView target;
    /**
     * The two clickable views are kept here so that unbind can remove their listeners.
     */
    private View close;
    private View open;

    @UiThread
    public StockDetailOrderBookView_ViewBinding(final StockDetailOrderBookView target, View source) {
        this.target = target;
        target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tvGuideTitle'", TextView.class);
        target.tvGuideDesc = Utils.findRequiredViewAsType(source, R.id.tv_guide_desc, "field 'tvGuideDesc'", TextView.class);
        target.dealOrderBookView = Utils.findRequiredViewAsType(source, R.id.deal_order_book_view, "field 'dealOrderBookView'", DealOrderBookView.class);
        target.bboOpenAccountView = Utils.findRequiredViewAsType(source, R.id.ll_bbo_open_account, "field 'bboOpenAccountView'", Group.class);
        target.rootCardView = Utils.findRequiredView(source, R.id.fl_bbo_open_account, "field 'rootCardView'");
        target.vsDepthBookView = Utils.findRequiredViewAsType(source, R.id.vs_depth_book_view, "field 'vsDepthBookView'", ViewStub.class);
        target.vsDepthGuide = Utils.findRequiredViewAsType(source, R.id.vs_depth_guide, "field 'vsDepthGuide'", ViewStub.class);
        target.openAccountInfo = Utils.findRequiredView(source, R.id.layout_open_account_info, "field 'openAccountInfo'");
        // The description names the method, so a missing view is reported against the click
        // handler.
        open = Utils.findRequiredView(source, R.id.tv_bbo_open_account, "method 'openAccountClick'");
        // The same view is both the click source and the bboOpenAccountInfoTv text field. The cast
        // checks that it is a TextView.
        target.bboOpenAccountInfoTv = Utils.castView(open, R.id.tv_bbo_open_account, "field 'bboOpenAccountInfoTv'", TextView.class);
        // The debouncing listener ignores a second click that arrives in quick succession, so one
        // tap opens the account flow once.
        open.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openAccountClick();
            }
        });
        close = Utils.findRequiredView(source, R.id.iv_bbo_close_open_account_info, "method 'closeOpenAccountInfoClick'");
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeOpenAccountInfoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailOrderBookView target = this.target;
        // The check throws on a second unbind, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listeners are removed before the references are dropped, so a later tap can no
        // longer call into the released target.
        open.setOnClickListener(null);
        open = null;
        close.setOnClickListener(null);
        close = null;
        target.tvGuideTitle = null;
        target.tvGuideDesc = null;
        target.dealOrderBookView = null;
        target.bboOpenAccountView = null;
        target.rootCardView = null;
        target.bboOpenAccountInfoTv = null;
        target.vsDepthBookView = null;
        target.vsDepthGuide = null;
        target.openAccountInfo = null;
    }
}
