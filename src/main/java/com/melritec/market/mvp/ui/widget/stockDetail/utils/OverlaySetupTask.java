/*
 * Builds the highlight view for one overlay stock when run. It reads the rectangle left, top,
 * width and height from overlayRect, scales it by screen density, adds a new OverlayHighLightView
 * to the chart's parent and stores that view in the helper. The width is also multiplied by
 * OverlayHelper.WIDTH_RATIO. The view's button listener receives this task and the stock name, and
 * the click mask follows when ClickMaskConfig enables it.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.market.mvp.ui.utils.ClickMaskConfig;
import com.melritec.market.mvp.ui.widget.stockDetail.overlay.OverlayHighLightView;
import com.melritec.market.util.StockOverlayUtils;

class OverlaySetupTask implements Runnable {

    final OverlayHelper helper;
    final String counterId;
    final JSONArray overlayRect;
    final FrameLayout layoutKLineChart;
    final Context context;
    final String overlayStockCode;

    OverlaySetupTask(OverlayHelper helper, String counterId, JSONArray overlayRect, FrameLayout layoutKLineChart, Context context, String overlayStockCode) {
        this.helper = helper;
        this.counterId = counterId;
        this.overlayRect = overlayRect;
        this.layoutKLineChart = layoutKLineChart;
        this.context = context;
        this.overlayStockCode = overlayStockCode;
    }

    @Override
    public void run() {
        // The name is looked up when the task runs, not when it is posted.
        String name = StockOverlayUtils.getStockName(counterId);
        int left = overlayRect.getIntValue(0);
        int top = overlayRect.getIntValue(1);
        int width = overlayRect.getIntValue(2);
        int height = overlayRect.getIntValue(3);
        ViewGroup parent = (ViewGroup) layoutKLineChart.getParent();
        float screenDensity = context.getResources().getDisplayMetrics().density;
        // For the rect [10, 5, 20, 8] at density 2, the view is 20 * 2 * 2.9 = 116 px wide and 16
        // px tall, placed 20 px right of and 10 px below the chart's top-left corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * screenDensity * OverlayHelper.WIDTH_RATIO), (int) (height * screenDensity));
        // Stored in the helper before it is added, so removeHighLightView and the guard in
        // showHighLightView can find it.
        helper.setHighLightView(new OverlayHighLightView(context));
        // Requires the chart layout to have a parent; unlike showClickMask, this code does not
        // check for one.
        parent.addView(helper.getHighLightView(), params);
        helper.getHighLightView().setX(layoutKLineChart.getLeft() + left * screenDensity);
        helper.getHighLightView().setY(layoutKLineChart.getTop() + top * screenDensity);
        // Passes the code derived from counterId together with the overlay stock's own code.
        helper.getHighLightView().setStockInfo(QuoteCenterUtils.getCode(counterId), overlayStockCode);
        helper.getHighLightView().setVisibility(View.VISIBLE);
        helper.getHighLightView()
                .setOnButtonClickListener(new OverlayButtonClickListener(this, name));
        if (ClickMaskConfig.INSTANCE.isClickMaskEnabled()) {
            // The mask uses the same rectangle, so it begins just below the highlighted area.
            helper.showClickMask(context, layoutKLineChart, overlayRect);
        }
    }

}
