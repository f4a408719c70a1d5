/*
 * Looks up the views of a layout that inflate attaches directly to a caller-supplied parent, and
 * keeps that parent as the root. The constructor finds each child by id inside the parent, so
 * every field is set once inflate returns. getRoot hands back the parent itself rather than a view
 * created from the layout.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.TimelineHighlightView;

/** View binding of layout_history_timeline_container.xml (a merge layout). */
public final class LayoutHistoryTimelineContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final ConstraintLayout dragContent;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView avgPriceText;
    public final TextView amountText;
    public final FrameLayout chartContainer;
    public final FrameLayout highlightLayout;
    public final TimelineHighlightView highlightView;

    private LayoutHistoryTimelineContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole parent hierarchy and yields null if no view there carries
        // that id.
        dragContent = rootView.findViewById(R.id.drag_content);
        prevButton = rootView.findViewById(R.id.prev_button);
        nextButton = rootView.findViewById(R.id.next_button);
        dateText = rootView.findViewById(R.id.date_text);
        priceText = rootView.findViewById(R.id.price_text);
        avgPriceText = rootView.findViewById(R.id.avg_price_text);
        amountText = rootView.findViewById(R.id.amount_text);
        chartContainer = rootView.findViewById(R.id.chart_container);
        highlightLayout = rootView.findViewById(R.id.highlight_layout);
        highlightView = rootView.findViewById(R.id.highlight_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the parent passed to inflate, not a view created from the layout.
        return rootView;
    }

    @NonNull
    public static LayoutHistoryTimelineContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Because parent is non-null, this two-argument inflate attaches the inflated children
        // directly to it before the lookups run.
        inflater.inflate(R.layout.layout_history_timeline_container, parent);
        return new LayoutHistoryTimelineContainerBinding(parent);
    }
}
