/*
 * Draws the y-axis labels for a chart module. onInit sets up the paints and alignment, and
 * onViewChange fixes the x anchor on the left or right edge of the view. For VOLUME modules onDraw
 * draws the module's max and min values, formatted as volumes, inside translucent rounded boxes at
 * the top and bottom of the view. For all other types it draws one price label, taken from the
 * fourth value of topEntry, at the top.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.module;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import chartattr.ChartAttribute;
import com.ll.chart.compat.DisplayUtils;
import com.ll.chart.compat.FontStyle;
import com.ll.chart.compat.ChartFormatUtils;
import com.ll.chart.drawing.AbsDrawing;
import com.ll.chart.enumeration.AxisLabelPosition;
import com.ll.chart.enumeration.ModuleType;
import com.ll.chart.module.base.AbsModule;
import com.ll.chart.render.ChartRender;
import com.melritec.core.uitls.DensityUtils;

public class BrokerYAxisDrawing extends AbsDrawing<ChartRender> {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartAttribute style;
    private float[] points;
    private float anchorX;

    /**
     * Vertical offsets for the top and bottom labels; both are 0dp, so the labels sit on the
     * viewRect edges.
     */
    private float marginTop = DensityUtils.dp2px(0);
    private float marginBottom = DensityUtils.dp2px(0);

    @Override
    public void onComputation(int index, int startIndex, int stopIndex) {

    }

    @Override
    // 在该位置添加y轴的LabelY轴的位置和样式的设置。
    public void onInit(@NonNull ChartRender render, @NonNull AbsModule module) {
        super.onInit(render, module);
        style = render.getAttribute();

        textPaint.setTextSize(style.labelSize);
        textPaint.setColor(style.labelColor);
        textPaint.setTypeface(FontStyle.typeFace);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(style.lineWidth);
        linePaint.setColor(style.lineColor);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(style.labelBackgroundColor);
        fillPaint.setAntiAlias(true);
        // Alpha 153 of 255 makes the label background about 60% opaque.
        fillPaint.setAlpha(153);

        // Right-side labels are right-aligned so that the text ends at anchorX; left-side labels
        // keep the paint's default alignment and start at anchorX.
        if (style.yLabelPosition != AxisLabelPosition.LEFT) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        }
        // textRect is measured once here; its negative top is later used to push the top label's
        // baseline below viewRect.top.
        DisplayUtils.measureTextArea(textPaint, textRect);
    }

    /**
     * Declared after onInit, but field initializers run at construction, so it already exists when
     * onInit uses it.
     */
    private Rect textRect = new Rect();

    @Override
    // 这里定一个标签的显示范围 ，只包含坐标点max和min
    public void onViewChange() {
        // VOLUME and CANDLE get only the two top corners; other types also get the two bottom
        // corners.
        switch (chartModule.getModuleType()) {
            case VOLUME:
            case CANDLE:
                points = new float[4];
                points[0] = viewRect.left;
                points[1] = viewRect.top;

                points[2] = viewRect.right;
                points[3] = viewRect.top;
                break;
            default:
                points = new float[8];
                points[0] = viewRect.left;
                points[1] = viewRect.top;
                points[2] = viewRect.right;
                points[3] = viewRect.top;
                points[4] = viewRect.left;
                points[5] = viewRect.bottom;
                points[6] = viewRect.right;
                points[7] = viewRect.bottom;
                break;
        }
        // x origin for label text: the left or right edge of the view, depending on the label
        // position.
        anchorX = style.yLabelPosition == AxisLabelPosition.LEFT ? viewRect.left : viewRect.right;
    }

    @Override
    // 文本线的具体样式
    public void onDraw(@NonNull Canvas canvas, int startIndex, int stopIndex, @NonNull float[] topEntry) {
        // An empty adapter draws no labels.
        if (render.getAdapter().getCount() == 0) {
            return;
        }
        switch (chartModule.getModuleType()) {
            case VOLUME:
                TextPaint paint = textPaint;
                // Extremes come from the module; with BrokerChangeModule they always span zero, so
                // one label is at or above zero and the other at or below.
                float maxYv = chartModule.getMaxY().y ;
                float minYv = chartModule.getMinY().y ;
                String maxTxt = ChartFormatUtils.formatVolume(maxYv, true, true);
                String minTxt = ChartFormatUtils.formatVolume(minYv, true, true);

                Rect maxTextBounds = new Rect();
                paint.getTextBounds(maxTxt, 0, maxTxt.length(), maxTextBounds);
                // The background box is anchored at x = 0 for left labels, or ends at the anchor
                // otherwise, and is sized to the text plus padding on each side.
                float maxLeft = style.yLabelPosition == AxisLabelPosition.LEFT ? 0 : anchorX - maxTextBounds.width() - style.labelPaddingHorizontal * 2;
                RectF maxTextRect = new RectF(maxLeft, viewRect.top - marginTop, maxLeft + maxTextBounds.width() + style.labelPaddingHorizontal * 2, viewRect.top + maxTextBounds.height() + style.labelPaddingVertical * 2 - marginTop);

                float radiusMax = DensityUtils.dp2px(2f);
                canvas.drawRoundRect(maxTextRect, radiusMax, radiusMax, fillPaint);
                // The baseline is offset by the measured text top so that the text starts
                // labelPaddingVertical below viewRect.top.
                canvas.drawText(maxTxt, anchorX, viewRect.top - textRect.top + style.labelPaddingVertical - marginTop, paint);

                Rect minTextBounds = new Rect();
                paint.getTextBounds(minTxt, 0, minTxt.length(), minTextBounds);
                float minLeft = style.yLabelPosition == AxisLabelPosition.LEFT ? 0 : anchorX - minTextBounds.width() - style.labelPaddingHorizontal * 2;
                // The min box is anchored to the bottom and its height grows upward from
                // viewRect.bottom.
                RectF minTextRect = new RectF(minLeft, viewRect.bottom - minTextBounds.height() - style.labelPaddingVertical * 2 + marginBottom, minLeft + minTextBounds.width() + style.labelPaddingHorizontal * 2, viewRect.bottom + marginBottom);
                canvas.drawRoundRect(minTextRect, radiusMax, radiusMax, fillPaint);
                canvas.drawText(minTxt, anchorX, viewRect.bottom - style.labelPaddingVertical + marginBottom, paint);
                break;
            case CANDLE:
            default:
                // Uses the adapter's scale for the decimal places, except for OBV, which is
                // formatted with 0.
                canvas.drawText(ChartFormatUtils.formatPrice(topEntry[3], chartModule.getModuleType() != ModuleType.OBV ? render.getAdapter().getScale() : 0), anchorX, viewRect.top - textRect.top + style.labelPaddingVertical, textPaint);
                break;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas) {

    }
}
