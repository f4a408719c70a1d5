package com.melritec.market.mvp.ui.widget.stockDetail.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.lib.lbcharts.model.HighLightInfo;
import com.melritec.market.mvp.ui.fragment.KlineHighlightDetailHorView;

import stockdetail.IStockDetailInterface;

/**
 * The landscape chart's crosshair panel: while a point is highlighted, the point's time, prices,
 * change, volume and turnover (KlineHighlightDetailHorView) over the chart's period tabs.
 */
public class StockInfoPopupWindow extends PopupWindow {
    private final KlineHighlightDetailHorView detailView;
    private final IStockDetailInterface detail;

    public StockInfoPopupWindow(Context context, IStockDetailInterface detail) {
        super(new KlineHighlightDetailHorView(context, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.detailView = (KlineHighlightDetailHorView) getContentView();
        this.detail = detail;
    }

    /** A minute of the timeline: shown as a bar of that minute, volumes with the counter's decimals. */
    public void showMinuteInfo(HighLightInfo info, View anchor, int amountPrecision) {
        if (info == null || info.minute == null) {
            return;
        }
        info.kline = info.minute;
        show(0, info, anchor, 3, amountPrecision);
    }

    public void showKlineInfo(int klineType, HighLightInfo info, View anchor, int digits) {
        show(klineType, info, anchor, digits, 0);
    }

    private void show(int period, HighLightInfo info, View anchor, int digits, int unitDecimals) {
        detailView.bindKlineHighlight(period, info, NumberFormatUtils.getDecimalFormat(digits),
                detail == null ? "" : detail.getCounterId(), 2, unitDecimals);
        if (!isShowing() && anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor, 0, -anchor.getHeight(), Gravity.TOP);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
