/*
 * Epoxy model for one stock search row on layout market_item_stock_search_all, bound through
 * CommunityHeaderHolder. It holds a Stock, a search key, a ForegroundColorSpan, a favorite flag, a
 * position, two BitmapCallback<Integer> callbacks, and two ints named resId and colorId. Unlike
 * SearchShareModel, position is an inherited field written directly instead of through base
 * accessors. The four Epoxy listeners are stored here and fired from the bind, unbind and
 * visibility hooks. reset(), equals() and hashCode() cover every listener and data field, and
 * toString() covers the data fields, so a new field must be added to each of them.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.style.ForegroundColorSpan;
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
import com.melritec.common.global.entity.Stock;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/**
 * Epoxy model over layout market_item_stock_search_all, bound through CommunityHeaderHolder. Each
 * setter calls onMutation() before writing its field and returns this, so calls chain.
 */
public class StockSearchAllAdapterModel extends StockSearchModelBase implements
        GeneratedModel<CommunityHeaderHolder>, StockSearchItemModelBuilder {
    /**
     * The state listener runs before the base class handles the change.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CommunityHeaderHolder object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The visibility listener runs before the base class handles the change.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommunityHeaderHolder object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public Stock getData() {
        return data;
    }

    @Override
    public StockSearchAllAdapterModel setData(Stock data) {
        onMutation();
        this.data = data;
        return this;
    }

    public String getKey() {
        return key;
    }

    @Override
    public StockSearchAllAdapterModel setKey(String key) {
        onMutation();
        this.key = key;
        return this;
    }

    public ForegroundColorSpan getColorSpan() {
        return colorSpan;
    }

    @Override
    public StockSearchAllAdapterModel setColorSpan(ForegroundColorSpan colorSpan) {
        onMutation();
        this.colorSpan = colorSpan;
        return this;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The flag is compared in equals, so toggling it makes Epoxy see the row as changed.
     */
    @Override
    public StockSearchAllAdapterModel setFavorite(boolean favorite) {
        onMutation();
        isFavorite = favorite;
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Position is an inherited field written directly, and it returns to 0 on reset().
     */
    @Override
    public StockSearchAllAdapterModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public BitmapCallback<Integer> getVisibilityChanged() {
        return visibilityChanged;
    }

    @Override
    public StockSearchAllAdapterModel setVisibilityChangedListener(BitmapCallback<Integer> visibilityChanged) {
        onMutation();
        this.visibilityChanged = visibilityChanged;
        return this;
    }

    public BitmapCallback<Integer> getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public StockSearchAllAdapterModel setItemClickListener(BitmapCallback<Integer> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }


    public int getResId() {
        return resId;
    }

    /**
     * resId and colorId default to 0, are reset to 0, and are compared as plain ints.
     */
    @Override
    public StockSearchAllAdapterModel setResId(int resId) {
        onMutation();
        this.resId = resId;
        return this;
    }


    public int getColorId() {
        return colorId;
    }

    @Override
    public StockSearchAllAdapterModel setColorId(int colorId) {
        onMutation();
        this.colorId = colorId;
        return this;
    }

    /**
     * Only whether it is null counts in equals() and hashCode().
     */
    private OnModelBoundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> boundListener;
    /**
     * These three listeners follow the same nullness-only rule in equals() and hashCode() as
     * boundListener.
     */
    private OnModelUnboundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> visibilityChangedListener;

    @SuppressWarnings("unchecked")
    @Override
    public StockSearchAllAdapterModel setOnBind(OnModelBoundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener) {
        // The stored listener is called from handlePostBind after each bind.
        onMutation();
        this.boundListener = listener;
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public StockSearchAllAdapterModel setOnUnbind(OnModelUnboundListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener) {
        // The stored listener is called from unbind() once the base unbind has run.
        onMutation();
        this.unbindListener = listener;
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public StockSearchAllAdapterModel setOnVisibilityChanged(OnModelVisibilityChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }


    @Override
    public StockSearchAllAdapterModel setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockSearchAllAdapterModel, CommunityHeaderHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public StockSearchAllAdapterModel hide() {
        super.hide();
        return this;
    }

    @Override
    public StockSearchAllAdapterModel id(long id) {
        // The id overloads pass straight to EpoxyModel and return this, typed as the concrete
        // model.
        super.id(id);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setId(long id) {
        // Each setId overload calls the matching id overload, so both naming styles store the id
        // the same way.
        return id(id);
    }

    @Override
    public StockSearchAllAdapterModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setId(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public StockSearchAllAdapterModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public StockSearchAllAdapterModel id(@Nullable CharSequence key, long startingId) {
        super.id(key, startingId);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setId(@Nullable CharSequence key, long startingId) {
        return id(key, startingId);
    }

    @Override
    public StockSearchAllAdapterModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setId(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public StockSearchAllAdapterModel setId(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number... ids) {
        // This delegates to setId(Number...), which calls super.id directly, so these two never
        // call each other in a loop.
        return setId(ids);
    }

    @Override
    public StockSearchAllAdapterModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public StockSearchAllAdapterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StockSearchAllAdapterModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        // This must call super.spanSizeOverride rather than this class's spanSizeOverride, which
        // delegates back here and would recurse.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    @Override
    public StockSearchAllAdapterModel show() {
        super.show();
        return this;
    }


    @Override
    public void handlePostBind(final CommunityHeaderHolder holder, int index) {
        // The listener fires only when setOnBind supplied one. index is the position Epoxy passes
        // to the bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, index);
        }
    }

    /**
     * Left empty, so no check or setup runs before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommunityHeaderHolder object, int position) {

    }

    @Override
    public void unbind(CommunityHeaderHolder result) {
        // The base unbind runs before the listener, so the listener is called only after the base
        // class has finished with the holder.
        super.unbind(result);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, result);
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return com.melritec.market.R.layout.market_item_stock_search_all;
    }

    @Override
    protected CommunityHeaderHolder createNewHolder(ViewParent parent) {
        return new CommunityHeaderHolder();
    }


    @Override
    public StockSearchAllAdapterModel reset() {
        // Clears every listener and data field to null, false or 0 before super.reset() clears the
        // base state, so a reused model starts empty.
        boundListener = null;
        unbindListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        data = null;
        key = null;
        colorSpan = null;
        isFavorite = false;
        position = 0;
        visibilityChanged = null;
        itemClickListener = null;
        resId = 0;
        colorId = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A different class never matches, and this is checked before super.equals compares the
        // base state.
        if (!(o instanceof StockSearchAllAdapterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockSearchAllAdapterModel that = (StockSearchAllAdapterModel) o;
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
        // Object fields are compared with null-safe equals, while the flag and the ints are
        // compared with ==.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if (colorSpan != null ? !colorSpan.equals(that.colorSpan) : that.colorSpan != null) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (visibilityChanged != null ? !visibilityChanged.equals(that.visibilityChanged) : that.visibilityChanged != null) {
            return false;
        }
        if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        if (resId != that.resId) {
            return false;
        }
        // The last comparison is returned directly, so equals is true only when every earlier
        // check passed.
        return colorId == that.colorId;
    }

    /**
     * Must mirror equals(): each Epoxy listener adds 1 when set and 0 when null. Example: with a
     * base hash of 7 and boundListener set, the first step gives 31*7+1 = 218.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (colorSpan != null ? colorSpan.hashCode() : 0);
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (visibilityChanged != null ? visibilityChanged.hashCode() : 0);
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + resId;
        result = 31 * result + colorId;
        return result;
    }

    @Override
    public String toString() {
        // Lists the data fields and the base state but leaves out the four Epoxy listeners.
        return "StockSearchAllAdapterModel_{" +
                "data=" + data +
                ", key=" + key +
                ", colorSpan=" + colorSpan +
                ", isFavorite=" + isFavorite +
                ", position=" + position +
                ", visivilityChangeed=" + visibilityChanged +
                ", itemClickListenner=" + itemClickListener +
                ", resId=" + resId +
                ", colorId=" + colorId +
                "}" + super.toString();
    }
}
