package com.melritec.common.uiLib.indicate;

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
    private int checkIndex;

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
                if (index != checkIndex) {
                    setCheckIndex(index);
                    if (listener != null) {
                        listener.onItemCheck(index);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCheckIndex(checkIndex);
    }

    /** Checks the title at index without telling the listener. */
    public void setCheckIndex(int index) {
        checkIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }
}
