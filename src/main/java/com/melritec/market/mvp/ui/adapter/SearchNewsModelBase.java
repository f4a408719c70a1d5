/*
 * Binds a news search result into its row. SearchNewsHolder keeps the row's root view, and bind
 * sets the title text, its read state and the tap handler. Epoxy's visibility callback reports the
 * row too. Both the tap and the visibility report pass the position field to their listener, so
 * the model's owner must set that field.
 */
package com.melritec.market.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.R;
import com.melritec.market.mvp.model.entity.SearchNewsInfo;

/** A news row of the search results: its title (else its description), marked once read; a tap and its first showing report the position. */
public abstract class SearchNewsModelBase extends EpoxyModelWithHolder<SearchNewsModelBase.SearchNewsHolder> {
    protected SearchNewsInfo data;
    protected CallbackHolder.BitmapCallback<Integer> itemClickListener;
    protected CallbackHolder.BitmapCallback<Integer> visibilityChangedListener;
    /**
     * Applied as the title's selected state on bind, so the layout can style read rows.
     */
    private boolean readed;
    private boolean needHighlight;
    private int position;

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean isNeedHighlight() {
        return needHighlight;
    }

    public void setNeedHighlight(boolean needHighlight) {
        this.needHighlight = needHighlight;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void bind(@NonNull SearchNewsHolder holder) {
        TextView title = holder.itemView.findViewById(R.id.search_news_title);
        // Null data gives a null text. A null or empty title falls back to the description.
        boolean noTitle = data == null || data.getTitle() == null || data.getTitle().isEmpty();
        title.setText(data == null ? null : noTitle ? data.getDescription() : data.getTitle());
        title.setSelected(readed);
        // The listener is looked up at tap time, so a null one makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBitmap(position);
            }
        });
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull SearchNewsHolder holder) {
        // Called on each change to VISIBLE, and only when an EpoxyVisibilityTracker is attached to
        // the list.
        if (visibilityState == VisibilityState.VISIBLE && visibilityChangedListener != null) {
            visibilityChangedListener.onBitmap(position);
        }
    }

    /** The row's view. */
    public static class SearchNewsHolder extends EpoxyHolder {
        View itemView;

        @Override
        protected void bindView(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}
