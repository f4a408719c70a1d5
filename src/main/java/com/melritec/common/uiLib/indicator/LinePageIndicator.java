/*
 * Draws one horizontal line per page of the attached ViewPager, centred in the view, with the
 * current page in solid white and the others in translucent white. The current index is set on
 * attach, by setCurrentItem and by the pager's onPageSelected callback, and each of these is
 * followed by invalidate. onDraw reads the page count from the pager's adapter on every draw.
 */
package com.melritec.common.uiLib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melritec.core.uitls.DensityUtils;

/** A row of short lines, one per page of a ViewPager; the current page's line is drawn solid. */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth = DensityUtils.dp2px(12);
    private final float gap = DensityUtils.dp2px(4);
    private ViewPager viewPager;
    private int currentItem;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DensityUtils.dp2px(2));
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks from a previous pager, so only one pager drives the index.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentItem = pager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No pager, or a pager without an adapter, counts as zero pages and draws nothing.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // For example, 3 pages take 3 × 12dp + 2 × 4dp = 44dp, and x starts at (width − 44dp) / 2,
        // so the row is centred.
        float total = count * lineWidth + (count - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentItem ? Color.WHITE : Color.argb(0x66, 0xff, 0xff, 0xff));
            canvas.drawLine(x, y, x + lineWidth, y, paint);
            x += lineWidth + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
