/*
 * Draws one horizontal bar row per price entry, scaled so the entry with the largest total volume
 * spans the full width. Rows are laid top to bottom, each with the bought bar followed by the sold
 * bar.
 */
package com.melritec.market.mvp.ui.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.melritec.common.uiLib.chart.circle.CircleChart;
import com.melritec.market.mvvm.entity.StatisticsDetailData;

import java.util.ArrayList;
import java.util.List;

/** The trade statistics bars: a row per price, its bought and sold volume as bars against the largest. */
public class BarGraphDrawProxy implements CircleChart.DrawProxy {
    /** Told of the bars (nothing listens yet). */
    public interface Listener {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<StatisticsDetailData.PriceTrades> trades = new ArrayList<>();
    private Listener listener;
    private int height;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTrades(List<StatisticsDetailData.PriceTrades> trades) {
        this.trades = trades == null ? new ArrayList<>() : trades;
    }

    @Override
    public void draw(Canvas canvas, int width, int viewHeight) {
        // A positive set height overrides the height passed in; if both are zero, nothing is
        // drawn.
        int h = height > 0 ? height : viewHeight;
        if (trades.isEmpty() || h == 0) {
            return;
        }
        float max = 0;
        for (StatisticsDetailData.PriceTrades t : trades) {
            // The scale counts neutral volume, which gets no bar, so a row's bars stop short by
            // its neutral share. For example, width 300 and max 100 with buy 40 and sell 30 gives
            // a buy bar up to 120 and a sell bar from 120 to 210.
            max = Math.max(max, t.getBuy() + t.getSell() + t.getNeutral());
        }
        float row = (float) h / trades.size();
        // A max of zero skips the loop, so all-zero volumes draw nothing instead of dividing by
        // zero.
        for (int i = 0; max > 0 && i < trades.size(); i++) {
            StatisticsDetailData.PriceTrades t = trades.get(i);
            float buy = width * t.getBuy() / max;
            float sell = width * t.getSell() / max;
            paint.setColor(0xFFE5484D);
            // Each row's bottom stops one pixel above the next row, leaving a gap between rows.
            canvas.drawRect(0, i * row, buy, (i + 1) * row - 1, paint);
            paint.setColor(0xFF00B578);
            canvas.drawRect(buy, i * row, buy + sell, (i + 1) * row - 1, paint);
        }
    }
}
