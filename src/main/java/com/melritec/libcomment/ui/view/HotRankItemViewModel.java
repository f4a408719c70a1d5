/*
 * Epoxy model for one hot-rank row. It holds the row's props, builds its text view in code and
 * pushes the props into it. After a controller chains the setters, bind copies followed, article,
 * listener, onItemClick and position onto the view. handlePostBind then runs the bound callback
 * and afterPropsSet, which renders the text and the click handlers. Unbind and visibility events
 * go to optional callbacks, and equals and hashCode over the props and callbacks let Epoxy decide
 * when a row must be rebound.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.inter.HotRankItemListener;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link HotRankItemView}, built in code, as Epoxy generates it for {@link HotRankItemViewModelBuilder}. */
public class HotRankItemViewModel extends EpoxyModel<HotRankItemView> implements GeneratedModel<HotRankItemView>, HotRankItemViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each stays null until its setter runs, and the null checks
     * below skip it until then.
     */
    private OnModelBoundListener<HotRankItemViewModel, HotRankItemView> boundListener;
    private OnModelUnboundListener<HotRankItemViewModel, HotRankItemView> unboundListener;
    private OnModelVisibilityStateChangedListener<HotRankItemViewModel, HotRankItemView> visibilityStateListener;
    private OnModelVisibilityChangedListener<HotRankItemViewModel, HotRankItemView> visibilityListener;
    /**
     * Row props copied to the view in bind. followed is the current state, so a long press on the
     * row asks the listener for the opposite.
     */
    private boolean followed;
    private Article article;
    private HotRankItemListener listener;
    private Function1<? super Article, Unit> onItemClick;
    private int position;

    @Override
    public HotRankItemViewModel setFollowed(boolean followed) {
        // onMutation comes before the store, so EpoxyModel can check that the model is not changed
        // after it was added to a controller.
        onMutation();
        this.followed = followed;
        return this;
    }

    @Override
    public HotRankItemViewModel setArticle(@Nullable Article article) {
        onMutation();
        this.article = article;
        return this;
    }

    @Override
    public HotRankItemViewModel setListener(@Nullable HotRankItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public HotRankItemViewModel withIds(@androidx.annotation.Nullable Number... values) {
        // Id setters delegate to EpoxyModel.id, which turns the given values into the single id
        // that matches this row across model rebuilds.
        super.id(values);
        return this;
    }

    @Override
    public HotRankItemViewModel onBind(OnModelBoundListener<HotRankItemViewModel, HotRankItemView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public HotRankItemViewModel setOnItemClick(@Nullable Function1<? super Article, Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public HotRankItemViewModel idString(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HotRankItemViewModel idStrings(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... values) {
        super.id(key, values);
        return this;
    }

    @Override
    public HotRankItemViewModel idStringWithHash(@androidx.annotation.Nullable CharSequence key, long keyHash) {
        super.id(key, keyHash);
        return this;
    }

    @Override
    public HotRankItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotRankItemViewModel, HotRankItemView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public HotRankItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<HotRankItemViewModel, HotRankItemView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public HotRankItemViewModel onUnbind(OnModelUnboundListener<HotRankItemViewModel, HotRankItemView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public HotRankItemViewModel idLong(long key) {
        super.id(key);
        return this;
    }

    @Override
    public HotRankItemViewModel idLongs(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HotRankItemViewModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HotRankItemViewModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this view; buildView below creates it in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HotRankItemView buildView(ViewGroup parent) {
        HotRankItemView view = new HotRankItemView(parent.getContext());
        // Rows fill the parent's width and take their text's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(HotRankItemView view) {
        super.bind(view);
        // These setters only store values, and nothing shows until afterPropsSet. There, position
        // 0 renders as "1 " followed by the title, or just "1 " with no article.
        view.setFollowed(followed);
        view.setArticle(article);
        view.setListener(listener);
        view.setOnItemClick(onItemClick);
        view.setPosition(position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HotRankItemView view, int position) {
    }

    /**
     * The position argument is the adapter position, separate from the rank field. The bound
     * callback runs before afterPropsSet, so it sees the stored props while the text and click
     * handlers are not yet refreshed.
     */
    @Override
    public void handlePostBind(HotRankItemView view, int position) {
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(HotRankItemView view) {
        super.unbind(view);
        // The unbound callback runs after EpoxyModel's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HotRankItemView view) {
        // In both visibility methods, app callbacks run before the base class gets the same event.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HotRankItemView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotRankItemViewModel) || !super.equals(o)) return false;
        HotRankItemViewModel that = (HotRankItemViewModel) o;
        // Epoxy diffs with equals. A changed prop, or listener or onItemClick objects that are not
        // equal to the previous ones, marks the row changed.
        return Objects.equals(followed, that.followed) && Objects.equals(article, that.article) && Objects.equals(listener, that.listener) && Objects.equals(onItemClick, that.onItemClick) && Objects.equals(position, that.position);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds each field as 31*h plus the field's hash, with null
        // as 0. With followed true the first step gives 31+1231 = 1262, and with false it gives
        // 31+1237 = 1268.
        return 31 * super.hashCode() + Objects.hash(followed, article, listener, onItemClick, position);
    }
}
