package com.melritec.common.uiLib.chart.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A chart view drawn by its draw proxy (the trade statistics ring; BarGraphChart is the same view). */
public class CircleChart extends View {
    public interface DrawProxy {
        void draw(Canvas canvas, int width, int height);
    }

    private DrawProxy drawProxy;

    public CircleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawProxy(DrawProxy drawProxy) {
        this.drawProxy = drawProxy;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawProxy != null) {
            drawProxy.draw(canvas, getWidth(), getHeight());
        }
    }
}
