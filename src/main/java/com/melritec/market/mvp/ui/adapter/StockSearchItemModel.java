package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.text.style.ForegroundColorSpan;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.R;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/**
 * Epoxy model for one stock search row, bound to market_item_stock_search with a
 * CommunityHeaderHolder. It adds four optional lifecycle listeners to the row fields inherited
 * from StockSearchAdapterModel. Every setter returns this so builder calls can be chained.
 */
@SuppressLint("NonConstantResourceId")
public class StockSearchItemModel extends StockSearchAdapterModel implements b0_2<CommunityHeaderHolder>, StockSearchItemModelBuilder {
    /**
     * equals and hashCode look at these four listeners only for whether they are null. Swapping
     * one non-null listener for another leaves two models equal.
     */
    private u0_2<StockSearchItemModel, CommunityHeaderHolder> boundListener;
    private com.airbnb.epoxy.z0_2<StockSearchItemModel, CommunityHeaderHolder> visibilityListener;
    private b1_2<StockSearchItemModel, CommunityHeaderHolder> scrollVisibilityListener;
    private a1_2<StockSearchItemModel, CommunityHeaderHolder> visibilityStateListener;

    /**
     * The scroll visibility listener, if set, runs before the superclass handles the state.
     */
    @Override
    public void la(int visibilityState, CommunityHeaderHolder object) {
        if (this.scrollVisibilityListener != null) {
            this.scrollVisibilityListener.a(this, object, visibilityState);
        }
        super.la(visibilityState, object);
    }

    @Override
    protected CommunityHeaderHolder ya(ViewParent parent) {
        return new CommunityHeaderHolder();
    }

    @Override
    public void c3(CommunityHeaderHolder object, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, object, position);
        }
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleLeft, int visibleHeight, int visibleWidth, CommunityHeaderHolder object) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.a(this, object, percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth, object);
    }

    @Override
    public void ta(CommunityHeaderHolder object) {
        super.ta(object);
        if (this.visibilityListener != null) {
            this.visibilityListener.a(this, object);
        }
    }

    @Override
    @LayoutRes
    protected int P9() {
        return R.layout.market_item_stock_search;
    }

    /**
     * This is a no-op, so the hook adds nothing to binding.
     */
    @Override
    public void Q5(EpoxyViewHolder holder, CommunityHeaderHolder object, int position) {
    }

    @Override
    public StockSearchItemModel V9() {
        super.V9();
        return this;
    }

    @Override
    public StockSearchItemModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public StockSearchItemModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public StockSearchItemModel Z9(@Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public StockSearchItemModel aa(@Nullable CharSequence key, long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public StockSearchItemModel ba(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    /**
     * This must call super.ca and not ca. The ca override below forwards back here, so an
     * unqualified call would recurse until the stack overflows.
     */
    @Override
    public StockSearchItemModel id(@Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    /**
     * Sends the superclass signature through id(Number...) so both paths return this model.
     */
    @Override
    public s_2 ca(@Nullable Number[] ids) {
        return id(ids);
    }

    /**
     * The remaining id and layout overloads only narrow the return type to the builder interface,
     * by delegating to the matching typed method.
     */
    @Override
    public StockSearchItemModelBuilder id(@Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public StockSearchItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public StockSearchItemModelBuilder id(@Nullable CharSequence key, long id) {
        return aa(key, id);
    }

    @Override
    public StockSearchItemModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public StockSearchItemModelBuilder id(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public StockSearchItemModel fa(@LayoutRes int layoutRes) {
        super.fa(layoutRes);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder layout(@LayoutRes int layoutRes) {
        return fa(layoutRes);
    }

    /**
     * Like every setter here, this calls ha() before changing state. Keep that order when adding
     * fields.
     */
    @Override
    public StockSearchItemModel onBind(u0_2<StockSearchItemModel, CommunityHeaderHolder> onModelBoundListener) {
        ha();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * The unbind listener is stored in visibilityListener and invoked from ta.
     */
    @Override
    public StockSearchItemModel onUnbind(com.airbnb.epoxy.z0_2<StockSearchItemModel, CommunityHeaderHolder> onModelUnboundListener) {
        ha();
        this.visibilityListener = onModelUnboundListener;
        return this;
    }

    /**
     * The visibility-changed listener is stored in visibilityStateListener and invoked from ka.
     * The visibility-state listener goes to scrollVisibilityListener and is invoked from la.
     */
    @Override
    public StockSearchItemModel onVisibilityChanged(a1_2<StockSearchItemModel, CommunityHeaderHolder> onModelVisibilityChangedListener) {
        ha();
        this.visibilityStateListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public StockSearchItemModel onVisibilityStateChanged(b1_2<StockSearchItemModel, CommunityHeaderHolder> onModelVisibilityStateChangedListener) {
        ha();
        this.scrollVisibilityListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public StockSearchItemModel na() {
        this.boundListener = null;
        this.visibilityListener = null;
        this.scrollVisibilityListener = null;
        this.visibilityStateListener = null;
        this.data = null;
        this.key = null;
        this.colorSpan = null;
        this.favorite = false;
        this.position = 0;
        this.visibilityChangedListener = null;
        this.itemClickListener = null;
        this.resId = 0;
        this.colorId = 0;
        super.na();
        return this;
    }

    @Override
    public StockSearchItemModel pa() {
        super.pa();
        return this;
    }

    @Override
    public StockSearchItemModel qa(boolean firstAttachment) {
        super.qa(firstAttachment);
        return this;
    }

    /**
     * Calls super.sa for the same reason id calls super.ca: the sa override forwards back to this
     * method.
     */
    @Override
    public StockSearchItemModel spanSizeOverride(@Nullable s_2.c callback) {
        super.sa(callback);
        return this;
    }

    @Override
    public s_2 sa(@Nullable s_2.c callback) {
        return spanSizeOverride(callback);
    }

    /**
     * The four lifecycle listeners count only by presence. The two click and visibility callbacks,
     * and every row field, are compared with equals.
     */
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
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.scrollVisibilityListener == null) != (that.scrollVisibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (this.data == null ? that.data == null : this.data.equals(that.data)) {
            if (this.key == null ? that.key == null : this.key.equals(that.key)) {
                if (this.colorSpan == null ? that.colorSpan == null : this.colorSpan.equals(that.colorSpan)) {
                    // position is part of equality, so the same stock shown at two positions gives
                    // unequal models.
                    if (this.favorite != that.favorite || this.position != that.position) {
                        return false;
                    }
                    if (this.visibilityChangedListener == null ? that.visibilityChangedListener == null : this.visibilityChangedListener.equals(that.visibilityChangedListener)) {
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
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.scrollVisibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener == null ? 0 : 1)) * 31;
        hashCode = (hashCode + (this.data != null ? this.data.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.key != null ? this.key.hashCode() : 0)) * 31;
        hashCode = (((((hashCode + (this.colorSpan != null ? this.colorSpan.hashCode() : 0)) * 31) + (this.favorite ? 1 : 0)) * 31) + this.position) * 31;
        hashCode = (hashCode + (this.visibilityChangedListener != null ? this.visibilityChangedListener.hashCode() : 0)) * 31;
        return (((((hashCode + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0)) * 31) + this.resId) * 31) + this.colorId);
    }

    @Override
    public String toString() {
        return "StockSearchAdapterModel_{data=" + this.data + ", key=" + this.key + ", colorSpan=" + this.colorSpan + ", isFavorite=" + this.favorite + ", position=" + this.position + ", visivilityChangeed=" + this.visibilityChangedListener + ", itemClickListenner=" + this.itemClickListener + ", resId=" + this.resId + ", colorId=" + this.colorId + "}" + super.toString();
    }

    public int getColorId() {
        return this.colorId;
    }

    /**
     * Each row setter calls ha() first and then stores the value unchecked. Object fields accept
     * null.
     */
    @Override
    public StockSearchItemModel setColorId(int colorId) {
        ha();
        this.colorId = colorId;
        return this;
    }

    public ForegroundColorSpan getColorSpan() {
        return this.colorSpan;
    }

    @Override
    public StockSearchItemModel setColorSpan(ForegroundColorSpan colorSpan) {
        ha();
        this.colorSpan = colorSpan;
        return this;
    }

    public Stock getData() {
        return this.data;
    }

    @Override
    public StockSearchItemModel setData(Stock data) {
        ha();
        this.data = data;
        return this;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    @Override
    public StockSearchItemModel setFavorite(boolean favorite) {
        ha();
        this.favorite = favorite;
        return this;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public StockSearchItemModel setKey(String key) {
        ha();
        this.key = key;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public StockSearchItemModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener) {
        ha();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public StockSearchItemModel setPosition(int position) {
        ha();
        this.position = position;
        return this;
    }

    public int getResId() {
        return this.resId;
    }

    @Override
    public StockSearchItemModel setResId(int resId) {
        ha();
        this.resId = resId;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getVisibilityChangedListener() {
        return this.visibilityChangedListener;
    }

    @Override
    public StockSearchItemModel setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener) {
        ha();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }
}
