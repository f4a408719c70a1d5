/*
 * Implements the search-news row for an Epoxy list. A caller chains setters to fill data,
 * position, flags and callbacks, and Epoxy creates a SearchNewsHolder for the item_search_news
 * layout. During binding and visibility tracking, each event goes to its optional listener and to
 * the superclass. equals and hashCode cover the row values and whether each listener is set, so
 * diffing can tell whether a rebuilt row changed. reset returns every value to its default.
 */
package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.R;
import com.melritec.market.mvp.model.entity.SearchNewsInfo;

/**
 * data, itemClickListener and visibilityChangedListener are fields of SearchNewsModelBase read
 * directly here, while readed, needHighlight and position are reached only through that class's
 * setters and getters; the four Epoxy listeners are kept in this class.
 */
@SuppressLint("NonConstantResourceId")
public class SearchNewsItemModel extends SearchNewsModelBase implements GeneratedModel<SearchNewsModelBase.SearchNewsHolder>, SearchNewsItemModelBuilder {
    /**
     * Each of these listeners is optional; a null value means the matching event is not forwarded,
     * and equals looks only at whether each one is set.
     */
    private OnModelBoundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onVisibilityChangedListener;

    public CallbackHolder.BitmapCallback<Integer> getVisibilityChangedListener() {
        return this.visibilityChangedListener;
    }

    /**
     * Like every setter here, this calls onMutation() before storing. Keep that order when adding fields.
     */
    @Override
    public SearchNewsItemModel setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The listener, if set, runs first, then the superclass always runs, so removing the listener
     * never stops the superclass handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchNewsModelBase.SearchNewsHolder object) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_search_news;
    }

    /**
     * parent is not used; each call builds a new SearchNewsHolder with no arguments.
     */
    @Override
    protected SearchNewsModelBase.SearchNewsHolder createNewHolder(ViewParent parent) {
        return new SearchNewsModelBase.SearchNewsHolder();
    }

    /**
     * Runs after the row is bound; the adapter position is handed unchanged to the bound listener
     * when one is set.
     */
    @Override
    public void handlePostBind(SearchNewsModelBase.SearchNewsHolder object, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
    }

    /**
     * The listener receives the holder ahead of the percentages and pixel sizes, a different
     * argument order than this method gets; the superclass is called whether or not a listener
     * exists.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleLeft, int visibleHeight, int visibleWidth, SearchNewsModelBase.SearchNewsHolder object) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth, object);
    }

    /**
     * The superclass runs first, then the unbind listener kept in unboundListener.
     */
    @Override
    public void unbind(SearchNewsModelBase.SearchNewsHolder object) {
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Does nothing before binding; listener work happens only in handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchNewsModelBase.SearchNewsHolder object, int position) {
    }

    /**
     * The show, hide, id, layout and spanSizeOverride overrides only delegate and return this
     * typed as SearchNewsItemModel, so a chain keeps access to the row setters; they make no
     * onMutation() call of their own.
     */
    @Override
    public SearchNewsItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchNewsItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchNewsItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchNewsItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchNewsItemModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchNewsItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchNewsItemModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchNewsItemModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Passing null removes the listener, and handlePostBind then skips it; switching between null
     * and non-null changes equals and hashCode.
     */
    @Override
    public SearchNewsItemModel onBind(OnModelBoundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelBoundListener) {
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * The unbind listener is stored in unboundListener and invoked from unbind.
     */
    @Override
    public SearchNewsItemModel onUnbind(com.airbnb.epoxy.OnModelUnboundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public SearchNewsItemModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * The visibility-changed listener is stored in onVisibilityChangedListener and invoked from onVisibilityChanged,
     * while the state listener goes to onVisibilityStateChangedListener and onVisibilityStateChanged.
     */
    @Override
    public SearchNewsItemModel onVisibilityChanged(OnModelVisibilityChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    public SearchNewsInfo getData() {
        return this.data;
    }

    @Override
    public SearchNewsItemModel setData(SearchNewsInfo data) {
        onMutation();
        this.data = data;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public SearchNewsItemModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The flag is written through the superclass setter after onMutation(); the no-argument
     * readed() reads the same flag back through isReaded().
     */
    @Override
    public SearchNewsItemModel readed(boolean readed) {
        onMutation();
        super.setReaded(readed);
        return this;
    }

    public boolean readed() {
        return super.isReaded();
    }

    @Override
    public SearchNewsItemModel needHighlight(boolean needHighlight) {
        onMutation();
        super.setNeedHighlight(needHighlight);
        return this;
    }

    public boolean needHighlight() {
        return super.isNeedHighlight();
    }

    /**
     * position lives in the superclass, is 0 after reset and is part of equals, so the same news
     * item at a new index counts as a changed row.
     */
    @Override
    public SearchNewsItemModel position(int position) {
        onMutation();
        super.setPosition(position);
        return this;
    }

    public int position() {
        return super.getPosition();
    }

    /**
     * Every value equals compares, including the four listeners, is set back to null, 0 or false
     * before super.reset(), so a reused model carries nothing over from its previous use.
     */
    @Override
    public SearchNewsItemModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.data = null;
        super.setPosition(0);
        this.itemClickListener = null;
        this.visibilityChangedListener = null;
        super.setNeedHighlight(false);
        super.setReaded(false);
        super.reset();
        return this;
    }

    @Override
    public SearchNewsItemModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchNewsItemModel show(boolean firstAttachment) {
        super.show(firstAttachment);
        return this;
    }

    @Override
    public SearchNewsItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchNewsItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchNewsItemModel that = (SearchNewsItemModel) o;
        // Listeners of this class are compared by presence only: replacing one bound listener with
        // another still leaves the two models equal.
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
        // After data, position, the two callbacks, readed and needHighlight must all match for the
        // models to be equal.
        if (this.data == null ? that.data == null : this.data.equals(that.data)) {
            if (getPosition() != that.getPosition()) {
                return false;
            }
            // The two callbacks use their own equals, so a different callback object that keeps
            // Object's identity-based equals makes otherwise identical rows unequal.
            if (this.itemClickListener == null ? that.itemClickListener == null : this.itemClickListener.equals(that.itemClickListener)) {
                if (this.visibilityChangedListener == null ? that.visibilityChangedListener == null : this.visibilityChangedListener.equals(that.visibilityChangedListener)) {
                    return !(isReaded() != that.isReaded() || isNeedHighlight() != that.isNeedHighlight());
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
        // Values are mixed in the same order that equals checks them, using the factor 31, and a
        // listener adds only 1 or 0 for presence. Example: with a super hash of 0 and only
        // onVisibilityChangedListener set, this line gives ((0·31+1)·31) = 31. int overflow simply
        // wraps.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1)) * 31;
        hashCode = ((((hashCode + (this.data != null ? this.data.hashCode() : 0)) * 31) + getPosition()) * 31);
        hashCode = (hashCode + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0)) * 31;
        return (((((hashCode + (this.visibilityChangedListener != null ? this.visibilityChangedListener.hashCode() : 0)) * 31) + (isReaded() ? 1 : 0)) * 31) + (isNeedHighlight() ? 1 : 0));
    }

    /**
     * Lists the row values followed by the superclass text; the four listeners held in this class
     * are not printed.
     */
    @Override
    public String toString() {
        return "SearchNewsItemModel_{item=" + this.data + ", position=" + getPosition() + ", itemClickListenner=" + this.itemClickListener + ", visivilityChangeed=" + this.visibilityChangedListener + ", readed=" + isReaded() + ", needHighlight=" + isNeedHighlight() + "}" + super.toString();
    }
}
