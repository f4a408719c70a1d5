/*
 * Lays out one equal-width TextView per title in a horizontal row and keeps a single checked index
 * that sets each child's selected state, background and left icon. setTitles builds the children.
 * setItems and setBackgroundDrawables store drawables and then re-apply the current index through
 * setCheckIndex, the one place where the look is applied. Taps and setCheckIndexWithListener
 * report to the listener; setCheckIndex alone stays silent.
 */
package com.melritec.common.uiLib.indicate;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** A row of titles of which one is checked; a tap checks another and tells the listener. */
public class SwitchIndicator extends LinearLayout {

    public interface OnItemCheckListener {
        void onItemCheck(int index);
    }

    private OnItemCheckListener listener;
    /**
     * Kept across setTitles, so rebuilding the titles checks the same position again. It is not
     * checked against the child count, so an index outside it leaves no item checked.
     */
    private int checkIndex;
    private Drawable background;
    private Drawable checkedBackground;
    private Drawable[] icons;
    private Drawable[] checkedIcons;

    public SwitchIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(titles[i]);
            item.setGravity(Gravity.CENTER);
            final int index = i;
            item.setOnClickListener(v -> {
                // A tap on the item already checked does nothing, so the listener hears only real
                // changes.
                if (index != checkIndex) {
                    setCheckIndex(index);
                    if (listener != null) {
                        listener.onItemCheck(index);
                    }
                }
            });
            // A width of 0 with weight 1 gives each title an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCheckIndex(checkIndex);
    }

    /** Titles with an icon each, shown as checkedIcons[i] while item i is checked. */
    public void setItems(String[] titles, Drawable[] icons, Drawable[] checkedIcons) {
        this.icons = icons;
        this.checkedIcons = checkedIcons;
        setTitles(titles);
    }

    /** The items' background, and that of the checked one. */
    public void setBackgroundDrawables(Drawable background, Drawable checkedBackground) {
        this.background = background;
        this.checkedBackground = checkedBackground;
        setCheckIndex(checkIndex);
    }

    /** Checks the title at index without telling the listener. */
    public void setCheckIndex(int index) {
        checkIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean checked = i == index;
            child.setSelected(checked);
            Drawable bg = checked ? checkedBackground : background;
            if (bg != null) {
                // Each child gets its own copy from the constant state, because one Drawable
                // instance shared by several views would share its state and bounds. A drawable
                // without a constant state is set as it is.
                child.setBackground(bg.getConstantState() != null ? bg.getConstantState().newDrawable() : bg);
            }
            Drawable[] set = checked ? checkedIcons : icons;
            // Icons are matched to children by position. A null array, or one shorter than the
            // child count, leaves that child's icon unchanged.
            if (set != null && i < set.length && child instanceof TextView) {
                ((TextView) child).setCompoundDrawables(set[i], null, null, null);
            }
        }
    }

    /** Checks the title at index and tells the listener. */
    public void setCheckIndexWithListener(int index) {
        setCheckIndex(index);
        if (listener != null) {
            listener.onItemCheck(index);
        }
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }
}
