/*
 * Binds a user search result: the name, highlighted by StockSearchAdapterModel.highlight in the
 * skin's link colour, plus a tap listener on the root and a visibility listener. Both listeners
 * are given the position field.
 */
package com.melritec.market.mvp.ui.adapter;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.SearchUser;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchUserBinding;
import com.melritec.market.mvvm.adapter.BindingViewHolder;

import skin.support.content.res.SkinCompatResources;

/** A user row of the search results: the name with the keyword highlighted; a tap and its first showing report the position. */
public abstract class SearchUserBaseModel extends EpoxyModelWithHolder<BindingViewHolder<ItemSearchUserBinding>> {
    protected String keyWord;
    protected SearchUser item;
    protected CallbackHolder.BitmapCallback<Integer> itemClickListener;
    protected CallbackHolder.BitmapCallback<Integer> visibilityListener;
    private int position;

    protected int getPositionValue() {
        return position;
    }

    /**
     * The position sent to both listeners. The owner must set it; it defaults to 0.
     */
    protected void setPositionValue(int position) {
        this.position = position;
    }

    @Override
    public void bind(BindingViewHolder<ItemSearchUserBinding> holder) {
        TextView name = holder.binding.getRoot().findViewById(R.id.search_user_name);
        int color = SkinCompatResources.getColor(name.getContext(), R.color.link_text_color);
        // A null user gives a null name. With no keyword the name shows plain.
        name.setText(StockSearchAdapterModel.highlight(item == null ? null : item.getName(), keyWord, color));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBitmap(position);
            }
        });
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BindingViewHolder<ItemSearchUserBinding> holder) {
        // Reported each time Epoxy marks the row VISIBLE, which requires an EpoxyVisibilityTracker
        // on the list.
        if (visibilityState == VisibilityState.VISIBLE && visibilityListener != null) {
            visibilityListener.onBitmap(position);
        }
    }
}
