/*
 * An Epoxy row base for a search topic: subclasses fill item, keyWord, the two position listeners
 * and the position, and bind turns them into the row's highlighted title and its tap handler. Both
 * listeners receive whatever setItemPosition stored last, so the position must be set before the
 * row binds or comes on screen.
 */
package com.melritec.market.mvvm.adapter;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchTopicTagBinding;
import com.melritec.market.mvp.ui.adapter.StockSearchAdapterModel;
import com.melritec.market.mvvm.entity.SearchTopicTag;

import skin.support.content.res.SkinCompatResources;

/** A topic row of the search results: its title with the keyword highlighted; a tap and its first showing report the position. */
public abstract class BaseTopicTagModel extends EpoxyModelWithHolder<BindingViewHolder<ItemSearchTopicTagBinding>> {
    protected SearchTopicTag item;
    protected String keyWord;
    protected CallbackHolder.BitmapCallback<Integer> itemClickListener;
    protected CallbackHolder.BitmapCallback<Integer> visibilityChangedListener;
    /**
     * Reported to both listeners; it stays 0 until setItemPosition is called.
     */
    private int itemPosition;

    protected int getItemPosition() {
        return itemPosition;
    }

    protected void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void bind(BindingViewHolder<ItemSearchTopicTagBinding> holder) {
        TextView title = holder.binding.getRoot().findViewById(R.id.search_topic_tag_title);
        int color = SkinCompatResources.getColor(title.getContext(), R.color.link_text_color);
        // A null item passes a null title to highlight. The highlight colour is read from the
        // current skin on each bind.
        title.setText(StockSearchAdapterModel.highlight(item == null ? null : item.getTitle(), keyWord, color));
        // The lambda reads itemClickListener and itemPosition at tap time, not bind time, so
        // changes to either take effect without a rebind.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBitmap(itemPosition);
            }
        });
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BindingViewHolder<ItemSearchTopicTagBinding> holder) {
        // Only the VISIBLE state reports. Nothing here stops a second report if the row returns to
        // VISIBLE.
        if (visibilityState == VisibilityState.VISIBLE && visibilityChangedListener != null) {
            visibilityChangedListener.onBitmap(itemPosition);
        }
    }
}
