package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.ll.chart.enumeration.UpDownColorType;
import com.melritec.core.uitls.DensityUtils;

/**
 * The mark on the timeline's last point: a dot in the rise or fall colour of the last price
 * against the previous close (flat grey), at the point the chart reports.
 */
public class TimeLastDoneShrinkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UpDownColorType upDown = UpDownColorType.RED_UP;
    private boolean vaHkMarket;
    private float lastDone;
    private float preClose;
    private PointF point;

    public TimeLastDoneShrinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVAHKMarket(boolean vaHkMarket) {
        this.vaHkMarket = vaHkMarket;
    }

    public void setUpDown(UpDownColorType upDown) {
        this.upDown = upDown;
        invalidate();
    }

    public void setPrice(float lastDone, float preClose) {
        this.lastDone = lastDone;
        this.preClose = preClose;
    }

    /** The point in px; the mark shows there. */
    public void setLastDonePoint(PointF point) {
        this.point = point;
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Red or green by the member's colours; rising is red unless green-up. */
    int markColor() {
        if (lastDone == preClose) {
            return Color.GRAY;
        }
        boolean up = lastDone > preClose;
        boolean redUp = upDown != UpDownColorType.GREEN_UP;
        return up == redUp ? Color.parseColor("#FFE94359") : Color.parseColor("#FF09A77D");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (point != null) {
            paint.setColor(markColor());
            canvas.drawCircle(point.x, point.y, DensityUtils.dp2px(3f), paint);
        }
    }
}
