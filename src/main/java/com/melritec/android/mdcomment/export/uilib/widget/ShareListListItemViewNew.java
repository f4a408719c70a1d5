/*
 * Two stacked text lines filled from a StockListInfo. setSharelistData only stores the data.
 * Nothing shows until afterPropsSet copies it into the views, so call afterPropsSet after each new
 * data is set.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.common.global.entity.StockListInfo;

/** A stock list (share list) in a list: its name and its description. */
public class ShareListListItemViewNew extends LinearLayout {
    private final TextView name;
    private final TextView description;
    private StockListInfo sharelistData;

    public ShareListListItemViewNew(Context context) {
        super(context);
        setOrientation(VERTICAL);
        name = new TextView(context);
        description = new TextView(context);
        addView(name);
        addView(description);
    }

    public void setSharelistData(StockListInfo sharelistData) {
        this.sharelistData = sharelistData;
    }

    public void afterPropsSet() {
        StockListInfo data = sharelistData;
        // The name line falls back to the title only when the name is null, so an empty name is
        // kept. Null data clears both lines.
        name.setText(data == null ? null : data.getName() != null ? data.getName() : data.getTitle());
        description.setText(data == null ? null : data.getDescription());
    }
}
