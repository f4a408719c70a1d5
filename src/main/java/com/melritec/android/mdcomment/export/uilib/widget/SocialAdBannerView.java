/*
 * One row per ad popup: its title stretched across the row, then a close text. The setters only
 * store the target type, popup list and close listener. afterPropsSet rebuilds all rows from them,
 * so it must run after they are set and again after any change.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.mdcomment.export.R;
import com.melritec.common.global.entity.SocialAdPopup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The guide bar of a community page: one line per ad popup, each closed by its close button. */
public class SocialAdBannerView extends LinearLayout {
    private String targetType;
    private List<SocialAdPopup> popups;
    private Function1<? super SocialAdPopup, Unit> closeClickListener;

    public SocialAdBannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The page the bar is on ("stock", "post", ...). */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setPopups(List<SocialAdPopup> popups) {
        this.popups = popups;
    }

    public void setCloseClickListener(Function1<? super SocialAdPopup, Unit> listener) {
        this.closeClickListener = listener;
    }

    public void afterPropsSet() {
        // Clearing first keeps repeated calls from stacking rows; a null list leaves the bar
        // empty.
        removeAllViews();
        if (popups == null) {
            return;
        }
        for (SocialAdPopup popup : popups) {
            LinearLayout row = new LinearLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(popup.getTitle());
            // Width 0 with weight 1 gives the title all the space the close text leaves.
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView close = new TextView(getContext());
            close.setText(R.string.community_ad_close);
            // Whether the close text gets a click handler is decided when the row is built: with
            // no listener set then, it gets none. Each row's lambda captures its own popup, so a
            // tap reports that popup.
            close.setOnClickListener(closeClickListener == null ? null : v -> closeClickListener.invoke(popup));
            row.addView(close);
            addView(row);
        }
    }
}
