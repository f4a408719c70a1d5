/*
 * Binds a stock list search result: the title, highlighted by StockSearchAdapterModel.highlight in
 * the skin's link colour; a tap handler on the root view; and a visibility report. Despite its
 * name, itemClickListenerHolder is the visibility listener and itemClickListener is the tap
 * listener. Both receive itemPosition.
 */
package com.melritec.market.mvp.ui.adapter;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.melritec.common.base.CallbackHolder.BitmapCallback;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchSharelistBinding;
import com.melritec.market.mvvm.adapter.BindingViewHolder;

import skin.support.content.res.SkinCompatResources;

/**
 * A stock list row of the search results: its title with the keyword highlighted. A tap reports
 * the position to itemClickListener, its first showing to itemClickListenerHolder.
 */
public abstract class SearchShareModelBase extends EpoxyModelWithHolder<BindingViewHolder<ItemSearchSharelistBinding>> {
    protected StockListInfo item;
    protected String keyWord;
    /**
     * Called with itemPosition when the row becomes visible, not on a tap.
     */
    protected BitmapCallback<Integer> itemClickListenerHolder;
    protected BitmapCallback<Integer> itemClickListener;
    private boolean nightModeEnabled;
    private int itemPosition;

    protected boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    protected void setNightModeEnabled(boolean nightModeEnabled) {
        this.nightModeEnabled = nightModeEnabled;
    }

    protected int getItemPosition() {
        return itemPosition;
    }

    protected void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void bind(BindingViewHolder<ItemSearchSharelistBinding> holder) {
        TextView title = holder.binding.getRoot().findViewById(R.id.search_sharelist_title);
        // The colour is read from the skin on every bind, so a rebind after a skin change picks up
        // the new colour.
        int color = SkinCompatResources.getColor(title.getContext(), R.color.link_text_color);
        // A null item gives a null title. A null or empty keyword leaves the title unhighlighted.
        title.setText(StockSearchAdapterModel.highlight(item == null ? null : item.getTitle(), keyWord, color));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBitmap(itemPosition);
            }
        });
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BindingViewHolder<ItemSearchSharelistBinding> holder) {
        // Called only when an EpoxyVisibilityTracker is attached to the list.
        if (visibilityState == VisibilityState.VISIBLE && itemClickListenerHolder != null) {
            itemClickListenerHolder.onBitmap(itemPosition);
        }
    }
}
