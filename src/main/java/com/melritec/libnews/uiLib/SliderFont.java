package com.melritec.libnews.uiLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melritec.core.uitls.DensityUtils;

/**
 * The article font size slider of SettingPopupWindow: seven steps on a line (index 3 is the normal
 * size, each step 10% larger or smaller) and a thumb the popup drags (moveBy, setCenter) and drops
 * on the nearest step (getIndexAt).
 */
public class SliderFont extends View {

    private static final int STEPS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenWidth;
    private int index = 3;
    private float center = -1;

    public SliderFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DensityUtils.dp2px(1));
    }

    public void setScreemWidth(int width) {
        screenWidth = width;
    }

    private float margin() {
        return DensityUtils.dp2px(10);
    }

    private float stepWidth() {
        int width = getWidth() > 0 ? getWidth() : screenWidth;
        return (width - 2 * margin()) / (STEPS - 1);
    }

    public int getIndex() {
        return index;
    }

    /** Moves the thumb to the step (kept within the seven steps). */
    public void setmIndex(int index) {
        this.index = Math.max(0, Math.min(STEPS - 1, index));
        center = -1;
        invalidate();
    }

    /** The text size multiplier of a step: 1 at index 3, 10% more or less per step. */
    public float getFontSize(int index) {
        return 1f + (index - 3) * 0.1f;
    }

    /** The step nearest to x; the thumb settles there. */
    public int getIndexAt(float x) {
        setmIndex(Math.round((x - getX() - margin()) / stepWidth()));
        return index;
    }

    public void setCenter(float x) {
        center = x - getX();
    }

    public void moveBy(float dx) {
        float from = center < 0 ? margin() + index * stepWidth() : center;
        center = Math.max(margin(), Math.min(margin() + (STEPS - 1) * stepWidth(), from + dx));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawLine(margin(), y, margin() + (STEPS - 1) * stepWidth(), y, paint);
        for (int i = 0; i < STEPS; i++) {
            float x = margin() + i * stepWidth();
            canvas.drawLine(x, y - margin() / 2, x, y + margin() / 2, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(center < 0 ? margin() + index * stepWidth() : center, y, margin(), paint);
    }
}
