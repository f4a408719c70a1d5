/*
 * Chart marker that draws the x-axis date label in a rounded box under the crosshair. onInit
 * copies colours, sizes and position from the chart attribute. onMarkerViewMeasure places the box,
 * clamped inside the content area, and caches it in rect and textBounds. onMarkerViewDraw paints
 * from that cache, so a measure must come before each draw. Both steps pass the raw text through
 * DateProcessUtils.processDate so that the measured and drawn strings match.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.module;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.ll.chart.enumeration.PositionType;
import com.ll.chart.marker.AbsMarker;
import com.ll.chart.render.ChartRender;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.mvp.ui.utils.DateProcessUtils;

public class AxisTextMarker extends AbsMarker<ChartRender> {
    private static final String TAG = "AxisTextMarker";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared between measure and draw; it holds the last measured box.
     */
    private final RectF rect = new RectF(0, 0, 0, 0);
    private final Rect textBounds = new Rect();

    /**
     * Half the border width, so the stroked border stays inside the content edge.
     */
    private float padding = 0f;
    /**
     * Both sizes only grow (Math.max), so the box keeps the size of the widest date seen and does
     * not shrink as the text changes.
     */
    private float maxWidth = 0f;
    private float maxHeight = 0f;

    private PositionType position;

    @Override
    public void onInit(@NonNull ChartRender render) {
        super.onInit(render);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(attribute.markerTextColor);
        textPaint.setTextSize(attribute.markerTextSize);
        borderPaint.setStyle(attribute.markerBorderStyle);
        borderPaint.setStrokeWidth(attribute.markerBorderWidth);
        borderPaint.setColor(attribute.markerBorderColor);

        padding = attribute.markerBorderWidth / 2.0f;
        position = attribute.markerPosition;
    }

    @Override
    public void onMarkerViewDraw(@NonNull Canvas canvas, @NonNull String[] markerText) {
        RectF rect = this.rect;
        canvas.drawRoundRect(rect, attribute.markerBorderRadius, attribute.markerBorderRadius, borderPaint);

        LogUtils.printLog(TAG, "zk" + "bug2 markerText[0] is " + markerText[0]);
        String processDate = DateProcessUtils.INSTANCE.processDate(markerText[0]);
        LogUtils.printLog(TAG, "zk" + "bug2 processDate is " + processDate);
        float textCx = rect.left + rect.width() / 2f;
        // Vertical centring for the baseline: top + (box height + text height) / 2. With a box
        // height of 40 and text 12 high, the baseline is 26 below the top.
        float textCy = rect.top + (rect.height() + textBounds.height()) / 2f;
        canvas.drawText(processDate, textCx, textCy, textPaint);
    }

    @Override
    // 这个方法计算并处理x轴的日期marker
    public void onMarkerViewMeasure(
            @NonNull
                    RectF contentRect,
            @NonNull
                    Matrix contentMatrix,
            float tx,
            float ty,
            @NonNull
                    String[] markerText,
            @NonNull
            @Size(min = 4)
                    float[] outPoints
    ) {
        // A touch outside the content's x range leaves rect as it was, so the next draw reuses the
        // old box.
        if (contentRect.left > tx || tx > contentRect.right) {
            return;
        }
        String processDate = DateProcessUtils.INSTANCE.processDate(markerText[0]);
        textPaint.getTextBounds(processDate, 0, processDate.length(), textBounds);

        // For example, text 60 wide, horizontal padding 8 and border 1 give 60 + 2 × 7 = 74.
        maxWidth = Math.max(maxWidth, textBounds.width() + 2.0f * (attribute.markerPaddingHorizontal - attribute.markerBorderWidth));
        maxHeight = Math.max(maxHeight, textBounds.height() + 2.0f * (attribute.markerPaddingVertical - attribute.markerBorderWidth));

        // 处理到左边或者到右边的截取
        float orientationX = tx - maxWidth / 2f;
        // The box is centred on tx, then clamped left and then right; the right clamp runs last
        // and wins when the box is wider than the content. For example, with content 0..300 and
        // maxWidth 74: tx 20 gives -17, so left becomes 0 + padding; tx 290 gives 253 ≥ 226, so
        // left becomes 226 - padding.
        if (orientationX <= contentRect.left) {
            // 左对齐
            orientationX = contentRect.left + padding;
        }
        if (orientationX >= contentRect.right - maxWidth) {
            // 右对齐
            orientationX = contentRect.right - maxWidth - padding;
        }

        this.rect.left = orientationX;
        // TOP and BOTTOM are fixed positions. Any other value flips the box: a touch in the upper
        // half puts it at the bottom, and a touch in the lower half puts it at the top.
        if (position == PositionType.TOP) {
            this.rect.top = contentRect.top + padding;
        } else if (position == PositionType.BOTTOM) {
            this.rect.top = contentRect.bottom - maxHeight - padding - attribute.xLabelMarginBottom;
        } else {
            if (ty < contentRect.top + contentRect.height() / 2f) {
                this.rect.top = contentRect.bottom - maxHeight - padding - attribute.xLabelMarginBottom;
            } else {
                this.rect.top = contentRect.top + padding;
            }

        }
        // Every position is moved down by 5 pixels after the choice, before right and bottom are
        // derived.
        this.rect.top = this.rect.top +5 ;
        this.rect.right = this.rect.left + maxWidth;
        this.rect.bottom = this.rect.top + maxHeight;
        // Only the vertical entries are written: index 1 gets the top and index 3 the bottom, each
        // widened by the padding.
        outPoints[1] = this.rect.top - padding;
        outPoints[3] = this.rect.bottom + padding;
    }
}
