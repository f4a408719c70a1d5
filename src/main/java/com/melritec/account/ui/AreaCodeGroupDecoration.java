/*
 * Draws the group bands from each row's tag. Rows whose tag is an AreaCode with isTop get height
 * pixels of extra top space, and onDraw paints a band with the index tag into that gap. onDrawOver
 * then paints one band pinned to the top padding, using the tag of the first laid-out child, and
 * stores that tag in floatText for getFloatText.
 */
package com.melritec.account.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.global.entity.AreaCode;

/**
 * The group headers of the area code list: a band with the group tag above each row that opens a
 * group (AreaCode.isTop, the row's tag), and the band of the group at the top kept floating over
 * the list; getFloatText is that group's tag.
 */
public class AreaCodeGroupDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int textMarginLeft;
    private final Paint band = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is updated on every onDrawOver, so it holds the tag from the last frame drawn.
     */
    private String floatText;

    public AreaCodeGroupDecoration(int height, int color, int textMarginLeft, int textColor) {
        this.height = height;
        this.textMarginLeft = textMarginLeft;
        band.setColor(color);
        text.setColor(textColor);
        // The text is 40% of the band's height; a 50 px band gets 20 px text.
        text.setTextSize(height * 0.4f);
    }

    public String getFloatText() {
        return floatText;
    }

    private static AreaCode areaOf(View child) {
        Object tag = child.getTag();
        // Rows without an AreaCode tag get no band and no offset.
        return tag instanceof AreaCode ? (AreaCode) tag : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        AreaCode area = areaOf(view);
        // Only the top edge grows, so a group's first row is pushed down by height and its band
        // fits above it.
        outRect.set(0, area != null && area.isTop() ? height : 0, 0, 0);
    }

    private void drawBand(Canvas canvas, RecyclerView parent, int bottom, String tag) {
        canvas.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, band);
        // The baseline sits (height - textSize)/2 above the band's bottom; with height 50 and size
        // 20, that is 15 px up.
        canvas.drawText(tag == null ? "" : tag, parent.getPaddingLeft() + textMarginLeft, bottom - (height - text.getTextSize()) / 2, text);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            AreaCode area = areaOf(child);
            if (area != null && area.isTop()) {
                // child.getTop() is the row's top, which is also the bottom of the gap opened by
                // getItemOffsets.
                drawBand(canvas, parent, child.getTop(), area.getIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Child 0 is the first laid-out child and may be partly scrolled off.
        View first = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        AreaCode area = first == null ? null : areaOf(first);
        // floatText becomes null when the list is empty or the first child has no AreaCode tag,
        // and then no floating band is drawn.
        floatText = area == null ? null : area.getIndexTag();
        if (floatText != null) {
            // A bottom of paddingTop + height puts the band's top edge at the list's top padding.
            drawBand(canvas, parent, parent.getPaddingTop() + height, floatText);
        }
    }
}
