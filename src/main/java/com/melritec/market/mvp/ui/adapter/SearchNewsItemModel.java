package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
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
import com.melritec.market.R;
import com.melritec.market.mvp.model.entity.SearchNewsInfo;

/**
 * Epoxy model for one news search result, bound to item_search_news with a SearchNewsHolder.
 * readed, needHighlight and position live in SearchNewsModelBase and are reached only through its
 * accessors.
 */
@SuppressLint("NonConstantResourceId")
public class SearchNewsItemModel extends SearchNewsModelBase implements b0_2<SearchNewsModelBase.SearchNewsHolder>, SearchNewsItemModelBuilder {
    /**
     * equals and hashCode look at these four listeners only for whether they are null, not for
     * which listener is set.
     */
    private u0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> boundListener;
    private com.airbnb.epoxy.z0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> visibilityListener;
    private b1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> scrollVisibilityListener;
    private a1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> visibilityStateListener;

    public CallbackHolder.BitmapCallback<Integer> getVisibilityChangedListener() {
        return this.visibilityChangedListener;
    }

    /**
     * Like every setter here, this calls ha() before storing. Keep that order when adding fields.
     */
    @Override
    public SearchNewsItemModel setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener) {
        ha();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The scroll visibility listener, if set, runs before the superclass handles the state.
     */
    @Override
    public void la(int visibilityState, SearchNewsModelBase.SearchNewsHolder object) {
        if (this.scrollVisibilityListener != null) {
            this.scrollVisibilityListener.a(this, object, visibilityState);
        }
        super.la(visibilityState, object);
    }

    @Override
    @LayoutRes
    protected int P9() {
        return R.layout.item_search_news;
    }

    @Override
    protected SearchNewsModelBase.SearchNewsHolder ya(ViewParent parent) {
        return new SearchNewsModelBase.SearchNewsHolder();
    }

    @Override
    public void c3(SearchNewsModelBase.SearchNewsHolder object, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, object, position);
        }
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleLeft, int visibleHeight, int visibleWidth, SearchNewsModelBase.SearchNewsHolder object) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.a(this, object, percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleLeft, visibleHeight, visibleWidth, object);
    }

    /**
     * The superclass runs first, then the unbind listener kept in visibilityListener.
     */
    @Override
    public void ta(SearchNewsModelBase.SearchNewsHolder object) {
        super.ta(object);
        if (this.visibilityListener != null) {
            this.visibilityListener.a(this, object);
        }
    }

    @Override
    public void Q5(EpoxyViewHolder holder, SearchNewsModelBase.SearchNewsHolder object, int position) {
    }

    @Override
    public SearchNewsItemModel V9() {
        super.V9();
        return this;
    }

    @Override
    public SearchNewsItemModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public SearchNewsItemModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public SearchNewsItemModel Z9(@Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public SearchNewsItemModel aa(@Nullable CharSequence key, long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public SearchNewsItemModel ba(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    /**
     * This must call super.ca. The ca override below forwards back here, so calling ca unqualified
     * would recurse without end.
     */
    @Override
    public SearchNewsItemModel id(@Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    @Override
    public s_2 ca(@Nullable Number[] ids) {
        return id(ids);
    }

    @Override
    public SearchNewsItemModelBuilder id(@Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public SearchNewsItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public SearchNewsItemModelBuilder id(@Nullable CharSequence key, long id) {
        return aa(key, id);
    }

    @Override
    public SearchNewsItemModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public SearchNewsItemModelBuilder id(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public SearchNewsItemModel fa(@LayoutRes int layoutRes) {
        super.fa(layoutRes);
        return this;
    }

    @Override
    public SearchNewsItemModelBuilder layout(@LayoutRes int layoutRes) {
        return fa(layoutRes);
    }

    @Override
    public SearchNewsItemModel onBind(u0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelBoundListener) {
        ha();
        this.boundListener = onModelBoundListener;
        return this;
    }

    /**
     * The unbind listener is stored in visibilityListener and invoked from ta.
     */
    @Override
    public SearchNewsItemModel onUnbind(com.airbnb.epoxy.z0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelUnboundListener) {
        ha();
        this.visibilityListener = onModelUnboundListener;
        return this;
    }

    @Override
    public SearchNewsItemModel onVisibilityStateChanged(b1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelVisibilityStateChangedListener) {
        ha();
        this.scrollVisibilityListener = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * The visibility-changed listener is stored in visibilityStateListener and invoked from ka,
     * while the state listener goes to scrollVisibilityListener and la.
     */
    @Override
    public SearchNewsItemModel onVisibilityChanged(a1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> onModelVisibilityChangedListener) {
        ha();
        this.visibilityStateListener = onModelVisibilityChangedListener;
        return this;
    }

    public SearchNewsInfo getData() {
        return this.data;
    }

    @Override
    public SearchNewsItemModel setData(SearchNewsInfo data) {
        ha();
        this.data = data;
        return this;
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public SearchNewsItemModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener) {
        ha();
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The setter takes an argument and the getter takes none, and both are named readed. The value
     * itself is held by the base class.
     */
    @Override
    public SearchNewsItemModel readed(boolean readed) {
        ha();
        super.setReaded(readed);
        return this;
    }

    public boolean readed() {
        return super.isReaded();
    }

    @Override
    public SearchNewsItemModel needHighlight(boolean needHighlight) {
        ha();
        super.setNeedHighlight(needHighlight);
        return this;
    }

    public boolean needHighlight() {
        return super.isNeedHighlight();
    }

    @Override
    public SearchNewsItemModel position(int position) {
        ha();
        super.setPosition(position);
        return this;
    }

    public int position() {
        return super.getPosition();
    }

    @Override
    public SearchNewsItemModel na() {
        this.boundListener = null;
        this.visibilityListener = null;
        this.scrollVisibilityListener = null;
        this.visibilityStateListener = null;
        this.data = null;
        super.setPosition(0);
        this.itemClickListener = null;
        this.visibilityChangedListener = null;
        super.setNeedHighlight(false);
        super.setReaded(false);
        super.na();
        return this;
    }

    @Override
    public SearchNewsItemModel pa() {
        super.pa();
        return this;
    }

    @Override
    public SearchNewsItemModel qa(boolean firstAttachment) {
        super.qa(firstAttachment);
        return this;
    }

    /**
     * Calls super.sa because the sa override forwards back to this method.
     */
    @Override
    public SearchNewsItemModel spanSizeOverride(@Nullable s_2.c callback) {
        super.sa(callback);
        return this;
    }

    @Override
    public s_2 sa(@Nullable s_2.c callback) {
        return spanSizeOverride(callback);
    }

    /**
     * Compares data, position, both callbacks with equals, and the readed and needHighlight flags.
     * The four lifecycle listeners count only by presence.
     */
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
            // Position is compared even when data matches, so the same news item at another
            // position is a different model.
            if (getPosition() != that.getPosition()) {
                return false;
            }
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
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.scrollVisibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener == null ? 0 : 1)) * 31;
        hashCode = ((((hashCode + (this.data != null ? this.data.hashCode() : 0)) * 31) + getPosition()) * 31);
        hashCode = (hashCode + (this.itemClickListener != null ? this.itemClickListener.hashCode() : 0)) * 31;
        return (((((hashCode + (this.visibilityChangedListener != null ? this.visibilityChangedListener.hashCode() : 0)) * 31) + (isReaded() ? 1 : 0)) * 31) + (isNeedHighlight() ? 1 : 0));
    }

    @Override
    public String toString() {
        return "SearchNewsItemModel_{item=" + this.data + ", position=" + getPosition() + ", itemClickListenner=" + this.itemClickListener + ", visivilityChangeed=" + this.visibilityChangedListener + ", readed=" + isReaded() + ", needHighlight=" + isNeedHighlight() + "}" + super.toString();
    }
}
