package com.melritec.android.libui.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the UI library's guide component (the maker's library is not served): the tip view
 * shown next to the highlighted target, with its placement (alignment, kept but not drawn; fit position; vertical offset), the
 * overlay switch and the tip's action listener. Called members only.
 */
public abstract class GuideComponent {
    /** Told when the tip's own button is tapped. */
    public interface OnActionListener {
        void onAction();
    }

    protected OnActionListener actionListener;
    public boolean overlayTarget = true;
    private int alignment;
    private int position;
    private int offset;

    public abstract View createView(LayoutInflater inflater);

    public abstract int getAnchor();

    public int getFitPosition() {
        return position;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return offset;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }
}
