/*
 * Fills a flex layout with one inflated tag text view per recommended word.
 */
package com.melritec.market.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.google.android.flexbox.FlexboxLayout;
import com.melritec.market.R;

/** The search's recommended words, one tag each (market_view_stock_search_recommend) in a flex layout. */
public abstract class RecommendWordModelBase extends EpoxyModel<FlexboxLayout> {
    protected String[] words;

    @Override
    public void bind(FlexboxLayout view) {
        // Epoxy may hand back a view already filled by an earlier bind, so old tags are cleared
        // first. A null array leaves the layout empty.
        view.removeAllViews();
        if (words == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (String word : words) {
            // Inflating against the flex layout without attaching gives the tag its flex layout
            // params before addView.
            TextView tag = (TextView) inflater.inflate(R.layout.market_view_stock_search_recommend, view, false);
            tag.setText(word);
            view.addView(tag);
        }
    }
}
