/*
 * Epoxy model for one search topic tag, rendered through a BindingViewHolder over
 * ItemSearchTopicTagBinding. The data fields item, keyWord, itemClickListener, position and
 * visibilityChangedListener are inherited from BaseTopicTagModel; this class adds four optional
 * Epoxy lifecycle listeners and the chaining setters declared by SearchTopicTagModelBuilder. Data
 * setters call onMutation before assigning, so Epoxy can reject a change made after the model was
 * added to a controller. equals and hashCode decide whether Epoxy rebinds after a diff: data
 * fields compare by value, lifecycle listeners only by presence.
 */
package com.melritec.market.mvvm.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchTopicTagBinding;
import com.melritec.market.mvvm.entity.SearchTopicTag;

@SuppressLint("NonConstantResourceId")
public class SearchTopicTagModel extends BaseTopicTagModel implements GeneratedModel<BindingViewHolder<ItemSearchTopicTagBinding>>, SearchTopicTagModelBuilder {

    /**
     * Optional lifecycle listeners; each callback below checks for null before calling one.
     */
    private OnModelBoundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onBindListener;
    private OnModelUnboundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityChangedListener;

    @Override
    public void onVisibilityStateChanged(int visibilityState, BindingViewHolder<ItemSearchTopicTagBinding> object) {
        // Read into a local once, so the null check and the call use the same listener.
        OnModelVisibilityStateChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> l = this.onVisibilityStateChangedListener;
        if (l != null) {
            l.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The listener is told first, then the base class handles the state change.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout or setLayout supplies another resource.
        return R.layout.item_search_topic_tag;
    }

    @Override
    protected BindingViewHolder<ItemSearchTopicTagBinding> createNewHolder(ViewParent parent) {
        // The holder starts empty; Epoxy binds it to the inflated view after creating it.
        return  new BindingViewHolder<>();
    }

    @Override
    public void handlePostBind(BindingViewHolder<ItemSearchTopicTagBinding> object, int position) {
        OnModelBoundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> l = this.onBindListener;
        if (l != null) {
            l.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BindingViewHolder<ItemSearchTopicTagBinding> object, int position) {
    }


    @Override
    public SearchTopicTagModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchTopicTagModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchTopicTagModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchTopicTagModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchTopicTagModel id(@Nullable CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public SearchTopicTagModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SearchTopicTagModelBuilder setIdCharSequence(@Nullable CharSequence id) {
        return id(id);
    }

    /**
     * Returns the base EpoxyModel type, unlike the other id variants, and delegates to setIds.
     */
    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public SearchTopicTagModel setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchTopicTagModelBuilder setIdVarargs(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
        return id(id, otherIds);
    }

    @Override
    public SearchTopicTagModel setItem(SearchTopicTag item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SearchTopicTagModelBuilder setIdWithLong(@Nullable CharSequence input, long id) {
        return id(input, id);
    }

    public SearchTopicTag getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchTopicTagModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchTopicTagModel that = (SearchTopicTagModel) o;
        // Listeners count only as present or absent, so swapping one listener instance for another
        // does not make the models unequal or force a rebind.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that
                .onVisibilityChangedListener == null)) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            return false;
        }
        if (itemClickListener != null ? !itemClickListener.equals(that
                .itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        // Position is part of equality, so moving a tag to another index makes Epoxy rebind it.
        if (getItemPosition() != that.getItemPosition()) {
            return false;
        }
        if (visibilityChangedListener != null ? !visibilityChangedListener.equals(that
                .visibilityChangedListener) : that.visibilityChangedListener != null) {
            return false;
        }


        return true;
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public SearchTopicTagModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, with listeners adding 1 or 0, so models that are equal
        // always hash equally.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + getItemPosition();
        result = 31 * result + (visibilityChangedListener != null ? visibilityChangedListener
                .hashCode() : 0);

        return result;
    }

    @Override
    public SearchTopicTagModel setKeyWord(String keyWord) {
        onMutation();
        this.keyWord = keyWord;
        return this;
    }

    @Override
    public SearchTopicTagModelBuilder setId(long id) {
        return id(id);
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public SearchTopicTagModelBuilder setIdPair(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public  SearchTopicTagModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchTopicTagModel setOnModelBoundListener(OnModelBoundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onModelBoundListener) {
        onMutation();
        onBindListener = onModelBoundListener;
        return this;
    }

    @Override
    public SearchTopicTagModelBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public SearchTopicTagModel setOnVisibilityChangedListener(OnModelUnboundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onUnboundListener) {
        onMutation();
        this.onUnboundListener = onUnboundListener;
        return this;
    }

    @Override
    public SearchTopicTagModel setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, BindingViewHolder<ItemSearchTopicTagBinding> object) {
        OnModelVisibilityChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> l = this.onVisibilityChangedListener;
        if (l != null) {
            l.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }


    @Override
    public SearchTopicTagModel setOnModelUnboundListener(OnModelVisibilityStateChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    /**
     * Reads the inherited position without calling onMutation, unlike setPosition.
     */
    public int getPosition() {
        return super.getItemPosition();
    }

    @Override
    public SearchTopicTagModel setPosition(int position) {
        onMutation();
        super.setItemPosition(position);
        return this;
    }


    @Override
    public  SearchTopicTagModel reset() {
        onBindListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        item = null;
        keyWord = null;
        itemClickListener = null;
        super.setItemPosition(0);
        visibilityChangedListener = null;
        super.reset();
        return this;
    }

    /**
     * Returns the base EpoxyModel type and delegates to setSpanSizeOverride.
     */
    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    @Override
    public  SearchTopicTagModel show() {
        super.show();
        return this;
    }

    @Override
    public  SearchTopicTagModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        return "SearchTopicTagModel_{"
                + "item=" + item
                + ", keyWord=" + keyWord
                + ", itemClickListenner=" + itemClickListener
                + ", position=" + getItemPosition()
                + ", visivilityChangeed=" + visibilityChangedListener
                + "}" + super.toString();
    }

    @Override
    public SearchTopicTagModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public void unbind(BindingViewHolder<ItemSearchTopicTagBinding> object) {
        super.unbind(object);
        OnModelUnboundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> l = this.onUnboundListener;
        if (l != null) {
            l.onModelUnbound(this, object);
        }
    }

    public CallbackHolder.BitmapCallback<Integer> getVisibilityChangedListener() {
        return visibilityChangedListener;
    }

    @Override
    public SearchTopicTagModel setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }
}
