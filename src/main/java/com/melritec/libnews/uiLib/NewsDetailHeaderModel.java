/*
 * Epoxy model that builds a NewsDetailHeaderView in code and binds a single title to it. The title
 * is held in a StringAttributeData, so it can be plain text, a string resource, a formatted
 * resource or a plural resource, resolved with the view's Context at bind time. Each title and
 * listener setter calls onMutation before changing state and returns this, so calls chain through
 * NewsDetailHeaderModelBuilder. equals and hashCode compare the title and only whether each of the
 * four listener fields is set. Epoxy callbacks pass the stored listeners this model, the view, and
 * either the adapter position or the visibility values.
 */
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

public class NewsDetailHeaderModel
        extends EpoxyModel<NewsDetailHeaderView>
        implements GeneratedModel<NewsDetailHeaderView>,
        NewsDetailHeaderModelBuilder {

    /**
     * Holds the OnModelBoundListener given to setOnClickListener. handlePostBind calls it with the
     * adapter position.
     */
    private OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> clickListener;

    private OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> unboundListener;

    /**
     * Set by setOnBoundListener; onVisibilityStateChanged forwards to it.
     */
    private OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> boundListener;

    private OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> visibilityListener;

    /**
     * reset() replaces this with a new instance built the same way, so a reset model carries no
     * title it was given.
     */
    private StringAttributeData titleData = new StringAttributeData(null);


    /**
     * Resolves the title with the view's own Context, so resource-based titles use that view's
     * resources.
     */
    @Override
    public void bind(NewsDetailHeaderView object) {
        super.bind(object);

        object.setTitle(titleData.toString(object.getContext()));

    }

    /**
     * Only updates the title when it differs from the previous model's title.
     */
    @Override
    public void bind(NewsDetailHeaderView object, EpoxyModel lastModel) {
        // A previous model of another type, or null, fails instanceof and gets a full bind.
        if (!(lastModel instanceof NewsDetailHeaderModel)) {
            bind(object);
            return;
        }

        NewsDetailHeaderModel that = (NewsDetailHeaderModel) lastModel;
        super.bind(object);

        // Null-safe comparison: when the titles are equal, setTitle is skipped and the view keeps
        // its current text.
        if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
            object.setTitle(titleData.toString(object.getContext()));
        }

    }

    /**
     * The view is created directly rather than inflated; its width fills the parent and its height
     * wraps the content.
     */
    @Override
    public NewsDetailHeaderView buildView(ViewGroup parent) {
        NewsDetailHeaderView newsView = new NewsDetailHeaderView(parent.getContext());
        newsView.setLayoutParams( new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return newsView;
    }



    /**
     * Always spans the whole row: with 3 total spans it returns 3, whatever the position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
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
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another leaves two models equal.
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
        // Each listener adds 1 or 0, mirroring equals, so models that are equal also hash equally.
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }



    @Override
    protected int getViewType() {
        return 0;
    }
    /**
     * The view comes from buildView, so asking for a layout resource, here or through layout(),
     * throws UnsupportedOperationException.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public NewsDetailHeaderModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NewsDetailHeaderModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads delegate to EpoxyModel and return this as the subtype, so chaining keeps
     * this model's setters.
     */
    @Override
    public NewsDetailHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewsDetailHeaderModel id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public NewsDetailHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NewsDetailHeaderModel id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public NewsDetailHeaderModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * num picks the plural form and numFormatArgs fills its placeholders. Like every title setter,
     * this replaces the single title value, so the last call wins.
     */
    @Override
    public NewsDetailHeaderModel setPluralTitle(@PluralsRes int pluralRes, int num, Object... numFormatArgs) {
        // onMutation runs before the change so EpoxyModel can check that the model may still be
        // changed.
        onMutation();
        titleData.setValue(pluralRes, num, numFormatArgs);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setTitleRes(@StringRes int titleRes) {
        onMutation();
        titleData.setValue(titleRes);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setFormattedTitleRes(@StringRes int title, Object... formatArgs) {
        onMutation();
        titleData.setValue(title, formatArgs);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setTitle(@Nullable CharSequence title) {
        onMutation();
        titleData.setValue(title);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnClickListener(OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnUnbindListener(OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }


    @Override
    public NewsDetailHeaderModel show() {
        super.show();
        return this;
    }

    @Override
    public NewsDetailHeaderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewsDetailHeaderModel setOnBoundListener(OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    /**
     * Clears every listener and the title before the base reset, putting the model back in its
     * starting state.
     */
    @Override
    public NewsDetailHeaderModel reset() {
        clickListener = null;
        unboundListener = null;
        boundListener = null;
        visibilityListener = null;
        titleData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public NewsDetailHeaderModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdString(@Nullable CharSequence id) {
        return id(id);
    }

    /**
     * setIds calls super.id rather than this override, so the two methods do not call each other
     * in a loop.
     */
    @Override
    public EpoxyModel id(@Nullable Number... ids) {
        return setIds(ids);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdStrings(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        return id(key1, otherKeys);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdWithSuffix(@Nullable CharSequence id, long suffix) {
        return id(id, suffix);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public NewsDetailHeaderModelBuilder setIdLongs(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Routed through setSpanSizeOverride, which calls the base spanSizeOverride directly, so there
     * is no recursion.
     */
    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    /**
     * Resolves the title with the given Context, outside of binding; the result may be null.
     */
    @Nullable
    public CharSequence resolveTitle(Context context) {
        return titleData.toString(context);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewsDetailHeaderView view) {
        // The listener runs first, then the view's own handler, then the base class.
        OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = this.boundListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        view.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(NewsDetailHeaderView model) {
        // The base unbind runs before the unbound listener is notified.
        super.unbind(model);
        OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this,  model);
        }
    }

    @Override
    public void handlePostBind(NewsDetailHeaderView object, int position) {
        OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = clickListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
    }

    /**
     * Does nothing before binding; all binding work is in bind and handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, NewsDetailHeaderView object, int position) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NewsDetailHeaderView view) {
        OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener = visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this,  view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
