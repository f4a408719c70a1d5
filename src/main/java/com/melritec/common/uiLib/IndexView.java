/*
 * Splits its height into equal rows, one per index string, and maps a touch's y position to a row;
 * selected holds the row drawn in blue, set by touches or by updateSelectedIndex, and only touches
 * notify the listeners.
 */
package com.melritec.common.uiLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The side index of a list: its letters one under the other. Touching a letter selects it (the
 * selected listener hears it) and the touch listener hears the letter while it is held and again
 * when the touch ends; the list can mark the letter of the part it shows.
 */
public class IndexView extends View {

    public interface OnSelectedListener {
        void onSelected(String index);
    }

    public interface OnLetterActionTouchListener {
        void onLetterTouch(String letter, boolean isShow, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = new ArrayList<>();
    private int selected = -1;
    private OnSelectedListener selectedListener;
    private OnLetterActionTouchListener touchListener;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexList(List<String> indexes) {
        // The list is copied so later changes by the caller do not move rows; selected is kept as
        // it was.
        this.indexes = new ArrayList<>(indexes);
        requestLayout();
        invalidate();
    }

    public void updateSelectedIndex(String index) {
        selected = indexes.indexOf(index);
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnLetterActionTouchListener(OnLetterActionTouchListener listener) {
        touchListener = listener;
    }

    private float rowHeight() {
        // No indexes gives 0 instead of dividing by zero; 20 letters on a 400 px view give 20 px
        // rows.
        return indexes.isEmpty() ? 0 : (float) getHeight() / indexes.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == selected ? Color.BLUE : Color.GRAY);
            // The baseline sits a third of the text size below the row centre so letters look
            // centred: row 20, i 2, text size 30 gives 40 + 10 + 10 = 60.
            canvas.drawText(indexes.get(i), getWidth() / 2f, row * i + row / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on when there is nothing to hit, including before
        // layout when the height is 0.
        if (indexes.isEmpty() || rowHeight() == 0) {
            return false;
        }
        // Touches beyond the ends clamp to the first or last row; y 95 with 20 px rows gives row
        // 4.
        int position = Math.max(0, Math.min(indexes.size() - 1, (int) (event.getY() / rowHeight())));
        String letter = indexes.get(position);
        boolean held = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
        // The selected listener hears only a change of row while the touch is held, so sliding
        // within one row reports once; the touch listener below hears every event.
        if (held && position != selected) {
            selected = position;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onSelected(letter);
            }
        }
        if (touchListener != null) {
            touchListener.onLetterTouch(letter, held, position);
        }
        return true;
    }
}
