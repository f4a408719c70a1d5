/*
 * Draws a ring chart: setData stores values, colours and the centre text. Each draw turns every
 * value into an arc sized by its share of the sum, going clockwise from the top, then writes the
 * total.
 */
package com.melritec.market.mvp.ui.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.melritec.common.uiLib.chart.circle.CircleChart;

/** The trade statistics ring: each value's share of the whole as an arc in its colour, the total in the middle. */
public class CircleDrawProxy implements CircleChart.DrawProxy {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = new float[0];
    private int[] colors = new int[0];
    private String total = "";

    public void setData(float[] values, String total, int[] colors) {
        this.values = values;
        this.total = total == null ? "" : total;
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        float sum = 0;
        for (float v : values) {
            sum += v;
        }
        // The ring's thickness is an eighth of the shorter side; insetting the oval by that much
        // keeps the centred stroke inside the view.
        float stroke = Math.min(width, height) / 8f;
        RectF oval = new RectF(stroke, stroke, width - stroke, height - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float start = -90;
        // The sum > 0 check avoids dividing by zero, so all-zero or empty values draw no arc;
        // values {1, 3} sweep 90 then 270 degrees.
        for (int i = 0; sum > 0 && i < values.length && i < colors.length; i++) {
            float sweep = 360 * values[i] / sum;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke);
        canvas.drawText(total, width / 2f, height / 2f, paint);
    }
}
