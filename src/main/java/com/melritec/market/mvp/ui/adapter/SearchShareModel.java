/*
 * Epoxy model for one row of layout item_search_sharelist. It holds a StockListInfo, a keyword, a
 * position, a night-mode flag and two BitmapCallback<Integer> callbacks, plus the four Epoxy bind,
 * unbind and visibility listeners. Each data setter calls onMutation() before writing and returns
 * this, so calls chain through the SearchShareModelBuilder interface it implements. Night mode and
 * position are stored in SearchShareModelBase and reached through its accessors, while keyWord,
 * item and the callbacks are inherited fields written directly. equals and hashCode cover the same
 * fields in the same order, so Epoxy's diffing treats two models with equal data as the same row.
 */
package com.melritec.market.mvp.ui.adapter;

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
import com.melritec.common.base.CallbackHolder.BitmapCallback;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchSharelistBinding;
import com.melritec.market.mvvm.adapter.BindingViewHolder;

@SuppressLint("NonConstantResourceId")
public class SearchShareModel extends SearchShareModelBase implements
        GeneratedModel<BindingViewHolder<ItemSearchSharelistBinding>>,
        SearchShareModelBuilder {
    /**
     * The bind, unbind and visibility hooks below forward to these four listeners. equals and
     * hashCode look only at whether each one is null, so replacing one non-null listener with
     * another does not make the model differ.
     */
    private OnModelBoundListener<SearchShareModel, BindingViewHolder<ItemSearchSharelistBinding>> boundListener;
    private OnModelUnboundListener<SearchShareModel, BindingViewHolder<ItemSearchSharelistBinding>> unbindListener;
    private OnModelVisibilityStateChangedListener<SearchShareModel, BindingViewHolder<ItemSearchSharelistBinding>> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchShareModel, BindingViewHolder<ItemSearchSharelistBinding>> visibilityChangedListener;

    public BitmapCallback<Integer> getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public SearchShareModel setItemClickListener(BitmapCallback<Integer> itemClickListener) {
        // onMutation() comes before the write so Epoxy's model validation can catch a change made
        // after the model was added to a built list. The same order is kept in every setter below.
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> object) {
        // The custom listener sees the new state before the base class handles it. A null listener
        // simply falls through to the base call.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_search_sharelist;
    }

    @Override
    protected com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> createNewHolder(ViewParent parent) {
        // The parent is ignored, and a fresh BindingViewHolder is returned on each call.
        return new com.melritec.market.mvvm.adapter.BindingViewHolder<>();
    }

    @Override
    public void handlePostBind(final com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> holder, int index) {
        // Nothing happens on bind unless setOnBind supplied a listener. index is the position
        // Epoxy passes to the bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, index);
        }
    }

    /**
     * Left empty, so no extra check or setup runs before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> itemSearchSharelistBindingBindingViewHolder, int i) {

    }


    @Override
    public SearchShareModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchShareModel id(long ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchShareModel id(long id, long rest) {
        super.id(id, rest);
        return this;
    }

    @Override
    public SearchShareModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Each setId overload forwards to the matching id(...) overload and returns the result typed
     * as the builder. Builder-style and Epoxy-style calls therefore store the id the same way.
     */
    @Override
    public SearchShareModelBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number... ids) {
        // The delegation runs one way only: this calls setId(Number...), which calls super.id
        // directly, so the two never loop.
        return setId(ids);
    }

    @Override
    public SearchShareModel id(@Nullable CharSequence key, long startingId) {
        super.id(key, startingId);
        return this;
    }

    @Override
    public SearchShareModelBuilder setId(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public SearchShareModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchShareModelBuilder setId(@Nullable CharSequence key, long startingId) {
        return id(key, startingId);
    }

    @Override
    public SearchShareModel setId(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Objects of other types are rejected before super.equals, so a different class never
        // matches even when its base state agrees.
        if (!(o instanceof SearchShareModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchShareModel that = (SearchShareModel) o;
        // Listeners are compared only by whether each is null, matching the 1-or-0 terms in
        // hashCode.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            return false;
        }
        // Night mode and position are compared through the same base accessors that setNightMode
        // and setPosition write through.
        if (isNightModeEnabled() != that.isNightModeEnabled()) {
            return false;
        }
        if (getItemPosition() != that.getItemPosition()) {
            return false;
        }
        if (itemClickListenerHolder != null ? !itemClickListenerHolder.equals(that.itemClickListenerHolder) : that.itemClickListenerHolder != null) {
            return false;
        }
        if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        // The final check's result is returned directly. It is true only if both items are null or
        // item.equals agrees.
        return item != null ? item.equals(that.item) : that.item == null;
    }

    public StockListInfo getItem() {
        return item;
    }

    @Override
    public SearchShareModel setItem(StockListInfo item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals. Each listener adds 1 when set and 0 when null, and every
        // other field adds its own hash. Example: with a base hash of 5 and only boundListener
        // set, the first step gives 31*5+1 = 156 and the next gives 31*156+0 = 4836. Int overflow
        // wraps silently.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
        result = 31 * result + (isNightModeEnabled() ? 1 : 0);
        result = 31 * result + getItemPosition();
        result = 31 * result + (itemClickListenerHolder != null ? itemClickListenerHolder.hashCode() : 0);
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    public BitmapCallback<Integer> getItemClickListenerHolder() {
        return itemClickListenerHolder;
    }

    @Override
    public SearchShareModel setItemClickListenerHolder(BitmapCallback<Integer> itemClickListenerHolder) {
        onMutation();
        this.itemClickListenerHolder = itemClickListenerHolder;
        return this;
    }

    @Override
    public SearchShareModelBuilder setId(long id) {
        return id(id);
    }

    @Override
    public SearchShareModelBuilder setId(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public SearchShareModel setKeyWord(String keyWord) {
        onMutation();
        this.keyWord = keyWord;
        return this;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public SearchShareModelBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public SearchShareModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Stored in the base class rather than a field here, so equals, hashCode and reset() read and
     * reset it through the same base methods.
     */
    @Override
    public SearchShareModel setNightMode(boolean nightMode) {
        onMutation();
        super.setNightModeEnabled(nightMode);
        return this;
    }

    public boolean isNightMode() {
        return super.isNightModeEnabled();
    }

    @Override
    public SearchShareModel show(boolean disable) {
        super.show(disable);
        return this;
    }

    @Override
    public SearchShareModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // This calls the base spanSizeOverride directly. Calling this class's spanSizeOverride
        // instead would recurse, because that method delegates back here.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchShareModel setOnBind(OnModelBoundListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public SearchShareModel setOnUnbind(OnModelUnboundListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public SearchShareModel setOnVisibilityChanged(OnModelVisibilityChangedListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> object) {
        // As with the state hook, the listener receives the raw percentages and pixel sizes before
        // the base class handles them.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public SearchShareModel setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }


    public int getPosition() {
        // Position is kept in the base class, so this getter and setPosition go through
        // getItemPosition and setItemPosition.
        return super.getItemPosition();
    }

    @Override
    public SearchShareModel setPosition(int position) {
        onMutation();
        super.setItemPosition(position);
        return this;
    }

    @Override
    public SearchShareModel reset() {
        // Returns every field to its default (null, false or 0) before super.reset() clears the
        // base state, so a reused model carries nothing from its last use. Any field added to this
        // class must also be cleared here.
        boundListener = null;
        unbindListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        keyWord = null;
        super.setNightModeEnabled(false);
        super.setItemPosition(0);
        itemClickListenerHolder = null;
        itemClickListener = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public SearchShareModel show() {
        super.show();
        return this;
    }


    @Override
    public void unbind(com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding> result) {
        // The base unbind runs first and the listener after it. This is the reverse of the
        // visibility hooks, which call the listener before the base.
        super.unbind(result);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, result);
        }
    }

    @Override
    public String toString() {
        // Reports the data fields and the base state. The four Epoxy listeners are not included.
        return "SearchShareModel_{" +
                "keyWord=" + keyWord +
                ", nightMode=" + isNightModeEnabled() +
                ", position=" + getItemPosition() +
                ", itemClickListenner=" + itemClickListenerHolder +
                ", visivilityChangeed=" + itemClickListener +
                ", item=" + item +
                "}" + super.toString();
    }
}
