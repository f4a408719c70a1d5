/*
 * Epoxy model for one hot theme row. It stores a Container and optional lifecycle callbacks,
 * builds a text view in code and binds the Container into it. After bind copies the Container,
 * handlePostBind runs the bound callback and then afterPropsSet, which shows the Container's name.
 * Its id, listener and span setters use set-prefixed names and each returns this for chaining,
 * while equals and hashCode over the Container tell Epoxy when the row needs rebinding.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Container;
import java.util.Objects;

/** Epoxy model of {@link PostFeatureHotThemeView}, built in code, as Epoxy generates it for {@link PostFeatureHotThemeViewModelBuilder}. */
public class PostFeatureHotThemeViewModel extends EpoxyModel<PostFeatureHotThemeView> implements GeneratedModel<PostFeatureHotThemeView>, PostFeatureHotThemeViewModelBuilder {
    /**
     * Callbacks stay null until set and are skipped while null.
     */
    private OnModelBoundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> boundListener;
    private OnModelUnboundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> unboundListener;
    private OnModelVisibilityStateChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> visibilityStateListener;
    private OnModelVisibilityChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> visibilityListener;
    /**
     * The one display prop. A null Container gives a row with empty text, since afterPropsSet then
     * sets the text to a null name.
     */
    private Container container;

    @Override
    public PostFeatureHotThemeViewModel setIdNumbers(@Nullable Number... keys) {
        // The id setters delegate to EpoxyModel.id, which reduces numbers, keys or a key with a
        // long to the one id that matches this row across rebuilds.
        super.id(keys);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setOnBindListener(OnModelBoundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelBoundListener) {
        // Callback and Container setters call onMutation before storing, so EpoxyModel can check
        // that the model is not changed after it was added to a controller.
        onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setIdText(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setIdTextVarargs(@Nullable CharSequence first, @Nullable CharSequence... otherKeys) {
        super.id(first, otherKeys);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setIdTextLong(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelVisibilityChangedListener) {
        onMutation();
        this.visibilityListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setOnUnbindListener(OnModelUnboundListener<PostFeatureHotThemeViewModel, PostFeatureHotThemeView> onModelUnboundListener) {
        onMutation();
        this.unboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setIdLongPair(long start, long end) {
        super.id(start, end);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PostFeatureHotThemeViewModel setLayoutRes(@LayoutRes int layoutRes) {
        // Always throws, because there is no layout resource to pick when buildView makes the view
        // in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PostFeatureHotThemeViewModel setContainer(@org.jetbrains.annotations.Nullable Container container) {
        onMutation();
        this.container = container;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The default layout follows the same rule as setLayoutRes.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PostFeatureHotThemeView buildView(ViewGroup parent) {
        PostFeatureHotThemeView view = new PostFeatureHotThemeView(parent.getContext());
        // Rows take the parent's full width and their text's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(PostFeatureHotThemeView view) {
        super.bind(view);
        // This only stores the Container; the name appears later, in afterPropsSet.
        view.setContainer(container);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PostFeatureHotThemeView view, int position) {
    }

    @Override
    public void handlePostBind(PostFeatureHotThemeView view, int position) {
        // The bound callback runs first, so it sees the new Container stored on the view but the
        // text from the previous bind. The position argument is the adapter position.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(PostFeatureHotThemeView view) {
        super.unbind(view);
        // The unbound callback follows EpoxyModel's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PostFeatureHotThemeView view) {
        // App callbacks get each visibility event before the base class does.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostFeatureHotThemeView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostFeatureHotThemeViewModel) || !super.equals(o)) return false;
        PostFeatureHotThemeViewModel that = (PostFeatureHotThemeViewModel) o;
        // Beyond the base equality only the Container counts, so changing a callback alone does
        // not make Epoxy see the row as changed.
        return Objects.equals(container, that.container);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus its hash, so a null Container gives 31 *
        // super.hashCode() + 31.
        return 31 * super.hashCode() + Objects.hash(container);
    }
}
