/*
 * Implements the stock search row as an Epoxy model over StockSearchAdapterModel. Callers chain
 * setters for the Stock, key, color span, favorite flag, position, resId, colorId and two
 * callbacks, and Epoxy creates a CommunityHeaderHolder for the market_item_stock_search layout.
 * Bind, unbind and visibility events go to optional listeners stored here as well as to the
 * superclass. equals, hashCode and reset all walk the same fields, so a field added to one of them
 * has to be added to the other two.
 */
package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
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
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.R;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/**
 * The row fields are inherited from StockSearchAdapterModel and written directly; the visibility
 * callback lives in a field named visibilityChanged even though its accessors say
 * visibilityChangedListener.
 */
@SuppressLint("NonConstantResourceId")
public class StockSearchItemModel extends StockSearchAdapterModel implements GeneratedModel<CommunityHeaderHolder> {
    /**
     * Optional lifecycle listeners; null means the event is not forwarded, and equals looks only
     * at whether each one is set.
     */
    private OnModelBoundListener<StockSearchItemModel, CommunityHeaderHolder> boundListener;
    private OnModelUnboundListener<StockSearchItemModel, CommunityHeaderHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<StockSearchItemModel, CommunityHeaderHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<StockSearchItemModel, CommunityHeaderHolder> onVisibilityChangedListener;

    /**
     * The listener, if any, runs first, then the superclass always runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CommunityHeaderHolder object) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * parent is unused; each call returns a new CommunityHeaderHolder.
     */
    @Override
    protected CommunityHeaderHolder createNewHolder(ViewParent parent) {
        return new CommunityHeaderHolder();
    }

    /**
     * Runs after binding; the adapter position goes straight to the bound listener when one is
     * set.
     */
    @Override
    public void handlePostBind(CommunityHeaderHolder object, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
    }

    /**
     * The listener receives the holder first, then the percentages and pixel sizes; the superclass
     * call follows in every case.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleLeft, int visibleHeight, int visibleWidth, CommunityHeaderHolder object) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth, object);
    }

    /**
     * The unbind listener runs only after the superclass unbind has finished with the holder.
     */
    @Override
    public void unbind(CommunityHeaderHolder object) {
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * This layout applies when none has been set through layout(int).
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.market_item_stock_search;
    }

    /**
     * Does nothing before binding; listener work happens only in handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommunityHeaderHolder object, int position) {
    }

    /**
     * show, hide, the id overloads, layout and spanSizeOverride only delegate and return this as
     * StockSearchItemModel, so a chain keeps the row setters available.
     */
    @Override
    public StockSearchItemModel show() {
        super.show();
        return this;
    }

    @Override
    public StockSearchItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StockSearchItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StockSearchItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StockSearchItemModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StockSearchItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StockSearchItemModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StockSearchItemModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Like every setter here, this calls onMutation() before changing state. Keep that order when adding
     * fields.
     */
    public StockSearchItemModel onBind(OnModelBoundListener<StockSearchItemModel, CommunityHeaderHolder> onModelBoundListener) {
        // Passing null removes the listener, and handlePostBind then skips it.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * The unbind listener is stored in unboundListener and invoked from unbind.
     */
    public StockSearchItemModel onUnbind(OnModelUnboundListener<StockSearchItemModel, CommunityHeaderHolder> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    /**
     * The visibility-changed listener is stored in onVisibilityChangedListener and invoked from onVisibilityChanged.
     * The visibility-state listener goes to onVisibilityStateChangedListener and is invoked from onVisibilityStateChanged.
     */
    public StockSearchItemModel onVisibilityChanged(OnModelVisibilityChangedListener<StockSearchItemModel, CommunityHeaderHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    public StockSearchItemModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockSearchItemModel, CommunityHeaderHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Sets every field that equals compares back to null, 0 or false before super.reset(), so a
     * reused model starts with no row data or listeners.
     */
    @Override
    public StockSearchItemModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.data = null;
        this.key = null;
        this.colorSpan = null;
        this.isFavorite = false;
        this.position = 0;
        this.visibilityChanged = null;
        this.itemClickListener = null;
        this.resId = 0;
        this.colorId = 0;
        super.reset();
        return this;
    }

    @Override
    public StockSearchItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public StockSearchItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StockSearchItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StockSearchItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockSearchItemModel that = (StockSearchItemModel) o;
        // Listeners of this class are compared by presence only, so swapping one bound listener
        // for another keeps two models equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // data, key and colorSpan are each compared through their own equals method, with null
        // matching only null.
        if (this.data == null ? that.data == null : this.data.equals(that.data)) {
            if (this.key == null ? that.key == null : this.key.equals(that.key)) {
                if (this.colorSpan == null ? that.colorSpan == null : this.colorSpan.equals(that.colorSpan)) {
                    // A row at a different position, or with the favorite flag flipped, is unequal
                    // even when the Stock matches.
                    if (this.isFavorite != that.isFavorite || this.position != that.position) {
                        return false;
                    }
                    if (this.visibilityChanged == null ? that.visibilityChanged == null : this.visibilityChanged.equals(that.visibilityChanged)) {
                        // Both callbacks use their equals, so a different callback object that
                        // keeps Object's identity-based equals makes otherwise identical rows
                        // unequal; resId and colorId are compared last.
                        if (this.itemClickListener == null ? that.itemClickListener == null : this.itemClickListener.equals(that.itemClickListener)) {
                            return this.resId == that.resId && this.colorId == that.colorId;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Listener presence adds 1 or 0 between multiplications by 31. Example: with a super hash
        // of 0 and only boundListener set, the line yields 1·31⁴ = 923521. int overflow simply
        // wraps.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1)) * 31;
        hashCode = (hashCode + (this.data != null ? this.data.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.key != null ? this.key.hashCode() : 0)) * 31;
        // position is added as a raw int; for example, position 3 adds 3 before the next
        // multiplication by 31.
        hashCode = (((((hashCode + (this.colorSpan != null ? this.colorSpan.hashCode() : 0)) * 31) + (this.isFavorite ? 1 : 0)) * 31) + this.position) * 31;
        hashCode = (hashCode + (this.visibilityChanged != null ? this.visibilityChanged.hashCode() : 0)) * 31;
        return (((((hashCode + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0)) * 31) + this.resId) * 31) + this.colorId);
    }

    @Override
    public String toString() {
        // Prints the row fields and then the superclass text; the four listeners held in this
        // class are left out.
        return "StockSearchAdapterModel_{data=" + this.data + ", key=" + this.key + ", colorSpan=" + this.colorSpan + ", isFavorite=" + this.isFavorite + ", position=" + this.position + ", visivilityChangeed=" + this.visibilityChanged + ", itemClickListenner=" + this.itemClickListener + ", resId=" + this.resId + ", colorId=" + this.colorId + "}" + super.toString();
    }

    public int getColorId() {
        return this.colorId;
    }

    /**
     * Each row setter calls onMutation() first and then stores the value unchecked. Object fields accept
     * null.
     */
    public StockSearchItemModel setColorId(int colorId) {
        onMutation();
        this.colorId = colorId;
        return this;
    }

    public ForegroundColorSpan getColorSpan() {
        return this.colorSpan;
    }

    public StockSearchItemModel setColorSpan(ForegroundColorSpan colorSpan) {
        onMutation();
        this.colorSpan = colorSpan;
        return this;
    }

    public Stock getData() {
        return this.data;
    }

    public StockSearchItemModel setData(Stock data) {
        onMutation();
        this.data = data;
        return this;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public StockSearchItemModel setFavorite(boolean favorite) {
        onMutation();
        this.isFavorite = favorite;
        return this;
    }

    public String getKey() {
        return this.key;
    }

    public StockSearchItemModel setKey(String key) {
        onMutation();
        this.key = key;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener() {
        return this.itemClickListener;
    }

    public StockSearchItemModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * This field is separate from the adapter position that handlePostBind passes to the bound
     * listener.
     */
    public StockSearchItemModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public int getResId() {
        return this.resId;
    }

    /**
     * resId and colorId are plain ints reset to 0; equals compares them directly.
     */
    public StockSearchItemModel setResId(int resId) {
        onMutation();
        this.resId = resId;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getVisibilityChangedListener() {
        return this.visibilityChanged;
    }

    /**
     * Writes the visibilityChanged field, which is the name used in equals, hashCode and reset.
     */
    public StockSearchItemModel setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener) {
        onMutation();
        this.visibilityChanged = visibilityChangedListener;
        return this;
    }
}
