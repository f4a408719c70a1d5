package com.melritec.libnews.uiLib;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Epoxy model for a NewsDetailHeaderView that is created in code. Its state is the title plus four
 * optional listeners, and layout resources are rejected.
 */
public class NewsDetailHeaderModel
        extends EpoxyModel<NewsDetailHeaderView>
        implements GeneratedModel<NewsDetailHeaderView>,
        NewsDetailHeaderModelBuilder {

    private OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> clickListener;

    private OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> unboundListener;

    private OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> boundListener;

    private OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> visibilityListener;

    /**
     * Starts empty and is replaced with a new empty instance when the model is reset, so it is not
     * null in this class.
     */
    private StringAttributeData titleData = new StringAttributeData(null);


    @Override
    public void L9(NewsDetailHeaderView object) {
        super.L9(object);

        // The title is resolved with the view's context, so resource-based titles use that view's
        // resources.
        object.setTitle(titleData.f(object.getContext()));

    }

    /**
     * Only updates the title when it differs from the previous model's title.
     */
    @Override
    public void M9(NewsDetailHeaderView object, EpoxyModel lastModel) {
        // With no previous model of this type there is nothing to compare, so the full bind runs.
        if (!(lastModel instanceof NewsDetailHeaderModel)) {
            L9(object);
            return;
        }

        NewsDetailHeaderModel that = (NewsDetailHeaderModel) lastModel;
        super.L9(object);

        // The title is the only field compared here. An unchanged title skips setTitle.
        if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
            object.setTitle(titleData.f(object.getContext()));
        }

    }

    @Override
    public NewsDetailHeaderView O9(ViewGroup parent) {
        NewsDetailHeaderView newsView = new NewsDetailHeaderView(parent.getContext());
        // The view is built in code, so its layout params are set here: full width, wrapped
        // height.
        newsView.setLayoutParams( new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return newsView;
    }



    @Override
    public int S9(int totalSpanCount, int position, int itemCount) {
        // Always returns the whole totalSpanCount, whatever the position or itemCount.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewsDetailHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NewsDetailHeaderModel that = (NewsDetailHeaderModel) o;
        // Listeners are compared by presence only. Replacing one non-null listener with another
        // does not make two models unequal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "NewsDetailHeaderViewModel_{"
                + "title_StringAttributeData=" + titleData
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so models that are equal produce the same
        // hash.
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }



    @Override
    protected int T9() {
        return 0;
    }
    @Override
    @LayoutRes
    protected int P9() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public NewsDetailHeaderModel fa(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NewsDetailHeaderModel V9() {
        super.V9();
        return this;
    }

    @Override
    public NewsDetailHeaderModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public NewsDetailHeaderModel Y9(long id, long otherId) {
        super.Y9(id, otherId);
        return this;
    }

    @Override
    public NewsDetailHeaderModel Z9(@Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public NewsDetailHeaderModel aa(@Nullable CharSequence key, long secondaryKey) {
        super.aa(key, secondaryKey);
        return this;
    }

    @Override
    public NewsDetailHeaderModel ba(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setIds(@Nullable Number... ids) {
        // This calls super.ca directly. The ca override below calls setIds, so calling ca here
        // would recurse forever.
        super.ca(ids);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setPluralTitle(@PluralsRes int pluralRes, int num, Object... numFormatArgs) {
        ha();
        titleData.c(pluralRes, num, numFormatArgs);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setTitleRes(@StringRes int titleRes) {
        ha();
        titleData.b(titleRes);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setFormattedTitleRes(@StringRes int title, Object... formatArgs) {
        ha();
        titleData.d(title, formatArgs);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setTitle(@Nullable CharSequence title) {
        ha();
        titleData.e(title);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnClickListener(OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        ha();
        this.clickListener = listener;
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        ha();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnUnbindListener(OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        ha();
        this.unboundListener = listener;
        return this;
    }


    @Override
    public NewsDetailHeaderModel pa() {
        super.pa();
        return this;
    }

    @Override
    public NewsDetailHeaderModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnBoundListener(OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        ha();
        this.boundListener = listener;
        return this;
    }

    @Override
    public NewsDetailHeaderModel na() {
        // Clears all listeners and the title before the base reset.
        clickListener = null;
        unboundListener = null;
        boundListener = null;
        visibilityListener = null;
        titleData = new StringAttributeData(null);
        super.na();
        return this;
    }

    @Override
    public NewsDetailHeaderModel setSpanSizeOverride(@Nullable EpoxyModel.c spanSizeOverride) {
        // This calls super.sa for the same reason as setIds: the sa override delegates back to
        // this method.
        super.sa(spanSizeOverride);
        return this;
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdString(@Nullable CharSequence id) {
        return Z9(id);
    }

    @Override
    public EpoxyModel ca(@Nullable Number... ids) {
        return setIds(ids);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdStrings(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        return ba(key1, otherKeys);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdWithSuffix(@Nullable CharSequence id, long suffix) {
        return aa(id, suffix);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdLong(long id) {
        return X9(id);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdLongs(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public EpoxyModel sa(@Nullable EpoxyModel.c spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Nullable
    public CharSequence resolveTitle(Context context) {
        return titleData.f(context);
    }

    @Override
    public void la(int visibilityState, NewsDetailHeaderView view) {
        // The model's own listener runs first, then the view's handler, then the base class.
        OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, view, visibilityState);
        }
        view.onVisibilityStateChanged(visibilityState);
        super.la(visibilityState, view);
    }

    @Override
    public void ta(NewsDetailHeaderView model) {
        super.ta(model);
        // The unbind listener runs only after the base unbind has finished.
        OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = unboundListener;
        if (listener != null) {
            listener.a(this,  model);
        }
    }

    @Override
    public void c3(NewsDetailHeaderView object, int position) {
        OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = clickListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
    }

    @Override
    public void Q5(EpoxyViewHolder holder, NewsDetailHeaderView object, int position) {
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NewsDetailHeaderView view) {
        OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = visibilityListener;
        if (listener != null) {
            listener.a(this,  view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
