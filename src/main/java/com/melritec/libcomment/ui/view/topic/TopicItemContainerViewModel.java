/*
 * Keeps one post's carousel props and pushes them into a TopicItemContainerView that it builds in
 * code rather than inflating. Each setter calls onMutation and stores a field; the three padding
 * setters each clear the other two, so bind's padding chain meets at most one of them. bind
 * applies padding, fixed size, views on screen and prefetch count, then the post and its callback,
 * and hands over the models last; unbind clears the carousel. equals compares the nested models
 * list by value, so a change in any inner model makes Epoxy rebind the whole row.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.inter.ActionCallback;
import com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The Epoxy model of {@link TopicItemContainerView}, built in code as Epoxy generates a carousel's model:
 * its models, views on screen, prefetch count and padding (a Padding, else dp, else a resource, else the
 * carousel's default), fixed size, and the post with its action callback.
 */
public class TopicItemContainerViewModel extends BaseEpoxyModel<TopicItemContainerView>
        implements GeneratedModel<TopicItemContainerView>, TopicItemContainerViewModelBuilder {
    private OnModelBoundListener<TopicItemContainerViewModel, TopicItemContainerView> onBound;
    private OnModelUnboundListener<TopicItemContainerViewModel, TopicItemContainerView> onUnbound;
    private OnModelVisibilityStateChangedListener<TopicItemContainerViewModel, TopicItemContainerView> onVisibilityState;
    private OnModelVisibilityChangedListener<TopicItemContainerViewModel, TopicItemContainerView> onVisibility;
    private Article itemData;
    private ActionCallback actionCallback;
    /**
     * Never null: it starts as an empty list and models() rejects null, so equals and hashCode use
     * it directly.
     */
    private List<? extends EpoxyModel<?>> models = Collections.emptyList();
    private float numViewsToShowOnScreen;
    private int initialPrefetchItemCount;
    /**
     * 0 means no resource is set, since Android resource ids are never 0.
     */
    private int paddingRes;
    /**
     * -1 means unset, which keeps 0 dp a real padding value; bind tests it against -1.
     */
    private int paddingDp = -1;
    private Carousel.Padding padding;
    private boolean hasFixedSize;

    @Override
    public TopicItemContainerView buildView(ViewGroup parent) {
        // The view fills the parent's width and takes its height from its content.
        TopicItemContainerView view = new TopicItemContainerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // Views of this model come only from buildView, so any request for a layout resource
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(TopicItemContainerView view) {
        super.bind(view);
        // Every branch sets some padding, so a recycled view never keeps the previous post's
        // padding. Example: paddingRes(r) then paddingDp(8) leaves paddingRes 0, paddingDp 8 and
        // padding null, so the dp branch applies 8 dp; with none set, NO_VALUE_SET lets the
        // carousel use its default padding.
        if (padding != null) view.setPadding(padding);
        else if (paddingDp != -1) view.setPaddingDp(paddingDp);
        else if (paddingRes != 0) view.setPaddingRes(paddingRes);
        else view.setPaddingDp(Carousel.NO_VALUE_SET);
        view.setHasFixedSize(hasFixedSize);
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        view.setInitialPrefetchItemCount(initialPrefetchItemCount);
        // The post and its callback are on the view before setModels, the last step of bind.
        view.setItemData(itemData);
        view.setActionCallback(actionCallback);
        view.setModels(models);
    }

    @Override
    public void unbind(TopicItemContainerView view) {
        super.unbind(view);
        if (onUnbound != null) onUnbound.onModelUnbound(this, view);
        // clear() comes after the listener, so the unbound listener still sees the carousel before
        // it is cleared.
        view.clear();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicItemContainerView view, int position) {
    }

    @Override
    public void handlePostBind(TopicItemContainerView view, int position) {
        // Runs after bind, with the adapter position, only when an onBind listener is set.
        if (onBound != null) onBound.onModelBound(this, view, position);
    }

    @Override
    public void onVisibilityStateChanged(int state, TopicItemContainerView view) {
        // The model's listener sees the change before the base model handles it;
        // onVisibilityChanged below keeps the same order.
        if (onVisibilityState != null) onVisibilityState.onVisibilityStateChanged(this, view, state);
        super.onVisibilityStateChanged(state, view);
    }

    @Override
    public void onVisibilityChanged(float h, float w, int vh, int vw, TopicItemContainerView view) {
        if (onVisibility != null) onVisibility.onVisibilityChanged(this, view, h, w, vh, vw);
        super.onVisibilityChanged(h, w, vh, vw, view);
    }

    @Override
    public TopicItemContainerViewModel skinBackground(Integer v) { onMutation(); updateSkinBackground(v); return this; }

    @Override
    public TopicItemContainerViewModel itemData(Article v) { onMutation(); itemData = v; return this; }

    @Override
    public TopicItemContainerViewModel actionCallback(ActionCallback v) { onMutation(); actionCallback = v; return this; }

    @Override
    public TopicItemContainerViewModel models(List<? extends EpoxyModel<?>> v) {
        // Null is rejected before onMutation, leaving the model unchanged.
        if (v == null) throw new IllegalArgumentException("models cannot be null");
        onMutation();
        models = v;
        return this;
    }

    @Override
    public TopicItemContainerViewModel numViewsToShowOnScreen(float v) { onMutation(); numViewsToShowOnScreen = v; return this; }

    @Override
    public TopicItemContainerViewModel initialPrefetchItemCount(int v) { onMutation(); initialPrefetchItemCount = v; return this; }

    /**
     * Each padding setter resets the other two (paddingRes to 0, paddingDp to -1, padding to
     * null), so whichever padding setter ran last wins.
     */
    @Override
    public TopicItemContainerViewModel paddingRes(int v) { onMutation(); paddingRes = v; paddingDp = -1; padding = null; return this; }

    @Override
    public TopicItemContainerViewModel paddingDp(int v) { onMutation(); paddingDp = v; paddingRes = 0; padding = null; return this; }

    @Override
    public TopicItemContainerViewModel padding(Carousel.Padding v) { onMutation(); padding = v; paddingRes = 0; paddingDp = -1; return this; }

    @Override
    public TopicItemContainerViewModel hasFixedSize(boolean v) { onMutation(); hasFixedSize = v; return this; }

    @Override
    public TopicItemContainerViewModel viewClickListener(OnModelClickListener<TopicItemContainerViewModel, TopicItemContainerView> l) {
        // Wraps the model listener so a click reaches it with this model and the view; null clears
        // the click listener.
        return viewClickListener(l == null ? null : new WrappedEpoxyModelClickListener<>(l));
    }

    @Override
    public TopicItemContainerViewModel viewClickListener(View.OnClickListener l) { onMutation(); updateViewClickListener(l); return this; }

    @Override
    public TopicItemContainerViewModel onBind(OnModelBoundListener<TopicItemContainerViewModel, TopicItemContainerView> l) { onMutation(); onBound = l; return this; }

    @Override
    public TopicItemContainerViewModel onUnbind(OnModelUnboundListener<TopicItemContainerViewModel, TopicItemContainerView> l) { onMutation(); onUnbound = l; return this; }

    @Override
    public TopicItemContainerViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicItemContainerViewModel, TopicItemContainerView> l) { onMutation(); onVisibility = l; return this; }

    @Override
    public TopicItemContainerViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicItemContainerViewModel, TopicItemContainerView> l) { onMutation(); onVisibilityState = l; return this; }

    /**
     * The withId overloads hand off to Epoxy's id variants; the forms with two values combine them
     * into one id.
     */
    @Override
    public TopicItemContainerViewModel withId(Number... ids) { super.id(ids); return this; }

    @Override
    public TopicItemContainerViewModel withId(long id) { super.id(id); return this; }

    @Override
    public TopicItemContainerViewModel withId(long id1, long id2) { super.id(id1, id2); return this; }

    @Override
    public TopicItemContainerViewModel withId(CharSequence id) { super.id(id); return this; }

    @Override
    public TopicItemContainerViewModel withId(CharSequence id, long id2) { super.id(id, id2); return this; }

    @Override
    public TopicItemContainerViewModel withId(CharSequence id, CharSequence... ids) { super.id(id, ids); return this; }

    @Override
    public TopicItemContainerViewModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) { super.spanSizeOverride(callback); return this; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopicItemContainerViewModel) || !super.equals(o)) return false;
        TopicItemContainerViewModel that = (TopicItemContainerViewModel) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // boxed Float that hashCode uses. Listeners and the callback count only by whether they
        // are set, and models compare as lists, element by element, through each nested model's
        // equals.
        return Float.compare(numViewsToShowOnScreen, that.numViewsToShowOnScreen) == 0
                && initialPrefetchItemCount == that.initialPrefetchItemCount && paddingRes == that.paddingRes
                && paddingDp == that.paddingDp && hasFixedSize == that.hasFixedSize
                && (onBound == null) == (that.onBound == null) && (onUnbound == null) == (that.onUnbound == null)
                && (onVisibility == null) == (that.onVisibility == null) && (onVisibilityState == null) == (that.onVisibilityState == null)
                && (actionCallback == null) == (that.actionCallback == null) && (viewClickListener() == null) == (that.viewClickListener() == null)
                && Objects.equals(itemData, that.itemData) && models.equals(that.models) && Objects.equals(padding, that.padding)
                && Objects.equals(skinBackground(), that.skinBackground());
    }

    @Override
    public int hashCode() {
        // Listeners and actionCallback are left out because equals counts only their null-ness;
        // models hashes through each nested model's hashCode.
        return 31 * super.hashCode() + Objects.hash(itemData, models, numViewsToShowOnScreen, initialPrefetchItemCount,
                paddingRes, paddingDp, padding, hasFixedSize, skinBackground());
    }
}
