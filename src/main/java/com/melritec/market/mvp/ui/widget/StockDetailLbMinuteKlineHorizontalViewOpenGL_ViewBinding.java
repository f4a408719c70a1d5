/*
 * Binds twelve child views of StockDetailLbMinuteKlineHorizontalViewOpenGL. The constructor finds
 * each view by id in the source view, checks its type and stores it on the matching field of the
 * target. Unbind nulls every field so the target stops holding the views. No click listeners are
 * set, so unbind only drops references, and a second unbind throws.
 */
package com.melritec.market.mvp.ui.widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.fragment.TransactionStatisticsView;
import com.melritec.market.mvp.ui.fragment.TransactionTickerView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.OptionDetailOrderBookHorView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.StockDetailOrderBookHorizontalView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills StockDetailLbMinuteKlineHorizontalViewOpenGL's @BindView fields (what ButterKnife's processor would make). */
public class StockDetailLbMinuteKlineHorizontalViewOpenGL_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind reads its null state to detect that it
     * already ran.
     */
    private StockDetailLbMinuteKlineHorizontalViewOpenGL target;

    @UiThread
    public StockDetailLbMinuteKlineHorizontalViewOpenGL_ViewBinding(StockDetailLbMinuteKlineHorizontalViewOpenGL target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the layout lacks the id or holds a view of
        // another class. The layout must therefore carry all twelve ids with these types.
        target.lineMinuteSet = Utils.findRequiredViewAsType(source, R.id.line_minute_set, "field 'lineMinuteSet'", KlineMinuteSetAndTechIndicatorView.class);
        // Typed as View, so any view class at this id passes the type check.
        target.maskView = Utils.findRequiredViewAsType(source, R.id.mask_view, "field 'maskView'", View.class);
        target.transStatisticsView = Utils.findRequiredViewAsType(source, R.id.transaction_statistics_view, "field 'transStatisticsView'", TransactionStatisticsView.class);
        target.dealOrderBook = Utils.findRequiredViewAsType(source, R.id.lv_deal_order_book, "field 'dealOrderBook'", StockDetailOrderBookHorizontalView.class);
        target.orderBookHorView = Utils.findRequiredViewAsType(source, R.id.lv_order_book, "field 'orderBookHorView'", OptionDetailOrderBookHorView.class);
        target.dealPointDetailView = Utils.findRequiredViewAsType(source, R.id.deal_point_detail_view, "field 'dealPointDetailView'", DealPointDetailView.class);
        target.transTickerView = Utils.findRequiredViewAsType(source, R.id.lv_transaction, "field 'transTickerView'", TransactionTickerView.class);
        target.llChartContainer = Utils.findRequiredViewAsType(source, R.id.ll_chart_container, "field 'llChartContainer'", FrameLayout.class);
        target.mKlineTypeSelector = Utils.findRequiredViewAsType(source, R.id.kline_type_selector, "field 'mKlineTypeSelector'", KlineTypeSelector.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        // A ViewStub leaves its parent once inflated, so this lookup succeeds only if binding runs
        // before the stub is inflated.
        target.vsOperationBar = Utils.findRequiredViewAsType(source, R.id.draw_operation_bar_vs, "field 'vsOperationBar'", ViewStub.class);
        // This is the TimeLastDoneShrinkView that draws a dot at the chart's last point once it is
        // given that point.
        target.timeLastDoneShrinkView = Utils.findRequiredViewAsType(source, R.id.time_last_done_shrink_view, "field 'timeLastDoneShrinkView'", TimeLastDoneShrinkView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailLbMinuteKlineHorizontalViewOpenGL target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a repeated unbind fails at the check above.
        this.target = null;
        target.lineMinuteSet = null;
        target.maskView = null;
        target.transStatisticsView = null;
        target.dealOrderBook = null;
        target.orderBookHorView = null;
        target.dealPointDetailView = null;
        target.transTickerView = null;
        target.llChartContainer = null;
        target.mKlineTypeSelector = null;
        target.loadingProgress = null;
        target.vsOperationBar = null;
        target.timeLastDoneShrinkView = null;
    }
}
