/*
 * Draws the x-axis time labels and a baseline under a time-line chart. onInit sets up the paints
 * and the width-to-space ratio, and onViewChange sets the label baseline from the view rect. Each
 * onDraw always draws the first visible bar's time at the left edge. It then picks a layout from
 * the visible bar count compared with labelInterval: a centre label plus a last label, or a single
 * last label that follows the final bar. Label text comes from the adapter's item times, formatted
 * and then passed through DateProcessUtils.processDate.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.module;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import chartattr.TimeLineAttribute;
import com.ll.chart.compat.DateUtils;
import com.ll.chart.compat.DisplayUtils;
import com.ll.chart.compat.FontStyle;
import com.ll.chart.drawing.AbsDrawing;
import com.ll.chart.module.base.AbsModule;
import com.ll.chart.render.TimeLineRender;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.mvp.ui.utils.DateProcessUtils;

public class BrokerBottomGridDrawing extends AbsDrawing<TimeLineRender> {
    private static final String TAG = "BrokerBottomGridDrawing";

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] pointBuffer = new float[2];

    private TimeLineAttribute style;

    private float labelBaseY;
    /**
     * candleWidth / candleSpace, used to shift the last label's anchor back from stopIndex in
     * short views.
     */
    private float ratio;

    @Override
    // 设置文字与网格线的画笔样式，包括颜色、样式、宽度
    public void onInit(@NonNull TimeLineRender render, @NonNull AbsModule module) {
        super.onInit(render, module);
        style = render.getAttribute();
        ratio = style.candleWidth / style.candleSpace;

        textPaint.setTypeface(FontStyle.typeFace);
        textPaint.setTextSize(style.labelSize);
        textPaint.setColor(style.labelColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(style.lineWidth);
        linePaint.setColor(style.gridLineColor);

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(style.gridLineWidth);
        dashPaint.setColor(style.gridLineColor);
    }

    @Override
    // 在此设置markerLabel在x轴的位置
    public void onViewChange() {
        // Depends on viewRect, so onViewChange must run before onDraw.
        labelBaseY = viewRect.bottom - style.xLabelMarginBottom;
    }

    @Override
    public void onComputation(int index, int startIndex, int stopIndex) {

    }

    @Override
    public void onDraw(@NonNull Canvas canvas, int startIndex, int stopIndex, @NonNull float[] topEntry) {
        // 这个用于绘制x轴坐标内容，标识数量和位置。
        float interval = style.labelInterval;
        float interval2 = style.labelInterval / 2f;
        // Number of visible bars; it decides which label layout is used below.
        int barWidth = stopIndex - startIndex;
        String firstLabelStr = getTimesStr(startIndex);
        float firstLabelWidth = textPaint.measureText(firstLabelStr);
        LogUtils.printLog(TAG, "zk" + "timeline step0 firstLabelStr is " + firstLabelStr);
        // Text is centre-aligned, so the centre is placed at left + half the width + padding,
        // which puts the label's left edge at the padding.
        canvas.drawText(firstLabelStr, viewRect.left + (firstLabelWidth / 2) + style.labelPaddingHorizontal, labelBaseY, textPaint);

        pointBuffer[0] = (viewRect.left + viewRect.right) / 2f;
        // Converts the centre pixel back to a data index, which is truncated to an int for the
        // lookup.
        render.invertMapPoints(pointBuffer);
        // 长度足够的容纳中心的日期显示
        String centerLabelStr = getTimesStr((int) pointBuffer[0]);

        float centerLabelWidth = textPaint.measureText(centerLabelStr);
        // For example, with labelInterval 240 the threshold is 120: 100 bars use the else branch,
        // 150 bars get a centre label and a last label placed by its bar, and 300 bars get a
        // centre label and a last label flush right.
        if (barWidth > (int) interval2) {
            LogUtils.printLog(TAG, "zk" + "timeline step1 fixSecondLabelStr is " + centerLabelStr);
            // 两端间距离超过最大长度，直接居中显示。
            canvas.drawText(centerLabelStr, (viewRect.left + viewRect.right) / 2f, labelBaseY, textPaint);

            pointBuffer[0] = viewRect.right;
            render.invertMapPoints(pointBuffer);
            String lastLabelStr = getTimesStr((int) pointBuffer[0]);
            float lastLabelWidth = textPaint.measureText(lastLabelStr);
            // Fills the full width: the last label's right edge is set on viewRect.right.
            if (barWidth > interval) {
                LogUtils.printLog(TAG, "zk" + "timeline step3 thirdLabelStr is " + lastLabelStr);
                canvas.drawText(lastLabelStr, viewRect.right - (lastLabelWidth / 2), labelBaseY, textPaint);
            } else if (barWidth > (int) interval2) {
                if (!centerLabelStr.equalsIgnoreCase(lastLabelStr)) {
                    pointBuffer[0] = stopIndex + 0.5f;
                    render.mapPoints(pointBuffer);
                    // The last bar's pixel is capped at the right edge less half the label, then
                    // pushed right of the centre label by an 8dp gap. The max runs after the min,
                    // so the gap wins over the edge cap.
                    float x = Math.min(pointBuffer[0], viewRect.right - (lastLabelWidth / 2));
                    x = Math.max(x, (viewRect.left + viewRect.right) / 2f + (centerLabelWidth / 2) + (lastLabelWidth / 2) + DisplayUtils.dp2px(style.context, 8f));
                    LogUtils.printLog(TAG, "zk" + "timeline step4 thirdLabelStr is " + lastLabelStr);
                    canvas.drawText(lastLabelStr, x, labelBaseY, textPaint);
                }
            }
        } else {
            // 动态排查第二、第三个tag
            pointBuffer[0] = (stopIndex - ratio);
            render.mapPoints(pointBuffer);
            String lastLabelStr = getTimesStr(stopIndex);
            float lastLabelWidth = textPaint.measureText(lastLabelStr);
            float fixSecondLabelWidth = Math.max(pointBuffer[0], viewRect.left + firstLabelWidth + lastLabelWidth);
            float moveSecondLabelWidth = Math.min(viewRect.right - (lastLabelWidth / 2), fixSecondLabelWidth);
            if (!firstLabelStr.equalsIgnoreCase(lastLabelStr)) {
                LogUtils.printLog(TAG, "zk" + "timeline step6 moveSecondLabelStr is " + lastLabelStr);
                canvas.drawText(lastLabelStr, moveSecondLabelWidth, labelBaseY, textPaint);
            }
        }
        // Line runs the full width 18dp below viewRect.bottom.
        canvas.drawLine(viewRect.left, viewRect.bottom + DisplayUtils.dp2px(style.context, 18f), viewRect.right, viewRect.bottom + DisplayUtils.dp2px(style.context, 18f), linePaint);

    }

    private String getTimesStr(int index) {
        // Returns "" when the adapter has no item at that index, such as an index taken from a
        // pixel beyond the data.
        if (render.getAdapter().getItem(index) == null) {
            return "";
        }
        String timesStr = DateUtils.formatTime(render.getAdapter().getItem(index).getTime(), render.getAdapter().getTimeZone(), render.getAdapter().getMarket(), render.getAdapter().getTimeType());
        return DateProcessUtils.INSTANCE.processDate(timesStr);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas) {

    }
}
