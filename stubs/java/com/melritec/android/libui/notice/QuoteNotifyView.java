package com.melritec.android.libui.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the UI library's quote notice bar (the maker's library is not served): the real one
 * shows the notice the maker's configuration service has for a page position and market; no such
 * service is here, so no notice is configured and the bar stays hidden. Called members only.
 */
public class QuoteNotifyView extends TextView {

    /** The page positions a notice can be configured for. */
    public enum PosType {
        STOCKDETAIL("stock_detail"),
        TRADE("trade");

        public final String posName;

        PosType(String posName) {
            this.posName = posName;
        }
    }

    public QuoteNotifyView(Context context) {
        super(context);
    }

    public QuoteNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the notice configured for the position and market (none here: hidden). */
    public void show(String posName, String marketName, String counterId) {
        setVisibility(View.GONE);
    }
}
