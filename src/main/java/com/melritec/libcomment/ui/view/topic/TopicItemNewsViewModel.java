/*
 * Epoxy model for a news-style topic item. It holds a page name, a TopicTarget and a
 * TopicLinkInfo, plus skin background, paddings and a click listener kept in the base class, and
 * pushes them onto a TopicItemNewsView. Each setter calls onMutation before writing and returns
 * the model, so calls can be chained. Builder-interface methods such as withId and withLayout
 * forward to the matching id and layout overrides. On bind, either every prop is pushed to the
 * view, or, when the previously bound model is of the same type, only the props that differ; after
 * that the bound listener runs, followed by the view's afterPropsSet. equals and hashCode cover
 * every prop but count listeners only by whether they are present.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.android.mdcomment.export.entity.TopicLinkInfo;
import com.melritec.android.mdcomment.export.entity.TopicTarget;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

public class TopicItemNewsViewModel
        extends com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel<TopicItemNewsView>
        implements GeneratedModel<TopicItemNewsView>, TopicItemNewsViewModelBuilder {

    /**
     * Attribute : String
     */
    private String pageName;

    /**
     * Attribute : TopicTarget
     */
    private TopicTarget target;

    /**
     * Attribute : TopicLinkInfo
     */
    private TopicLinkInfo linkInfo;
    /**
     * Each listener stays null until its setter is called. equals and hashCode look only at
     * whether a listener is present, not at which instance it is.
     */
    private OnModelBoundListener<TopicItemNewsViewModel, TopicItemNewsView> boundListener;
    private OnModelUnboundListener<TopicItemNewsViewModel, TopicItemNewsView> unboundListener;

    private OnModelVisibilityStateChangedListener<TopicItemNewsViewModel, TopicItemNewsView> visibilityStateChangedListener;

    private OnModelVisibilityChangedListener<TopicItemNewsViewModel, TopicItemNewsView> visibilityChangedListener;

    {
        // All three props start as null. A full bind passes those nulls straight to the view's
        // setters.
        pageName = null;
        target = null;
        linkInfo = null;
    }

    /**
     * Epoxy uses this layout unless layout or withLayout has set another one.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_topic_item_news;
    }

    @Override
    public int getSpanSize(int viewType, int spanCount, int position) {
        return viewType;
    }

    /**
     * Full bind. super.bind runs first so that the base-class state is applied before the three
     * props. Each setter is called even when its value is null.
     */
    @Override
    public void bind(TopicItemNewsView object) {
        super.bind(object);
        object.setLinkInfo(linkInfo);
        object.setPageName(pageName);
        object.setTarget(target);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicItemNewsView object, int position) {

    }

    /**
     * Partial bind used when Epoxy knows which model was bound to this view before. A model of any
     * other type gives no basis for comparison, so the code falls back to a full bind.
     */
    @Override
    public void bind(
            TopicItemNewsView object, EpoxyModel otherModel) {
        if (!(otherModel instanceof TopicItemNewsViewModel)) {
            bind(object);
            return;
        }
        TopicItemNewsViewModel that = (TopicItemNewsViewModel) otherModel;
        super.bind(object);
        // Each prop is compared null-safely and is set only when it changed. For example, if only
        // pageName differs from the old model, only setPageName runs and setLinkInfo and setTarget
        // are skipped.
        if (linkInfo != null ? !linkInfo.equals(that.linkInfo) : that.linkInfo != null) {
            object.setLinkInfo(linkInfo);
        }
        if (pageName != null ? !pageName.equals(that.pageName) : that.pageName != null) {
            object.setPageName(pageName);
        }
        if (target != null ? !target.equals(that.target) : that.target != null) {
            object.setTarget(target);
        }
    }

    /**
     * Runs after either bind path. The bound listener fires before afterPropsSet, so the listener
     * sees the view before its post-set step.
     */
    @Override
    public void handlePostBind(TopicItemNewsView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep TopicItemNewsViewModel.
     */
    @Override
    public TopicItemNewsViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Attribute : String
     *
     * @return String
     */
    @Nullable
    public String pageName() {
        return pageName;
    }

    /**
     * Attribute : String
     *
     * @param pageName attribute
     * @return TopicItemNewsViewModel
     */
    @Override
    public TopicItemNewsViewModel pageName(@Nullable String pageName) {
        // onMutation comes before the write so that Epoxy can reject a change made to a model
        // after it has been added to a controller. Each setter below follows the same order.
        onMutation();
        this.pageName = pageName;
        return this;
    }

    /**
     * Attribute : TopicTarget
     *
     * @return TopicTarget
     */
    @Nullable
    public TopicTarget target() {
        return target;
    }

    /**
     * Attribute : TopicTarget
     *
     * @param target attribute
     * @return TopicItemNewsViewModel
     */
    @Override
    public TopicItemNewsViewModel target(@Nullable TopicTarget target) {
        onMutation();
        this.target = target;
        return this;
    }

    /**
     * Attribute : TopicLinkInfo
     *
     * @return TopicLinkInfo
     */
    @Nullable
    public TopicLinkInfo linkInfo() {
        return linkInfo;
    }

    /**
     * Attribute : TopicLinkInfo
     *
     * @param linkInfo attribute
     * @return TopicItemNewsViewModel
     */
    @Override
    public TopicItemNewsViewModel linkInfo(@Nullable TopicLinkInfo linkInfo) {
        onMutation();
        this.linkInfo = linkInfo;
        return this;
    }

    /**
     * The id overloads pass straight to EpoxyModel.id and only narrow the return type for
     * chaining.
     */
    @Override
    public TopicItemNewsViewModel id(@androidx.annotation.Nullable CharSequence idOne,
            @androidx.annotation.Nullable CharSequence... idTwo) {
        super.id(idOne, idTwo);
        return this;
    }

    @Override
    public TopicItemNewsViewModel id(@androidx.annotation.Nullable CharSequence id, long viewTypeSpanSizeOverride) {
        super.id(id, viewTypeSpanSizeOverride);
        return this;
    }

    @Override
    public TopicItemNewsViewModel id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicItemNewsViewModel id(long id, long viewTypeSpanSizeOverride) {
        super.id(id, viewTypeSpanSizeOverride);
        return this;
    }

    @Override
    public TopicItemNewsViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Must call super.spanSizeOverride explicitly. spanSizeOverride below forwards here, so
     * calling it through this would recurse without end.
     */
    @Override
    public TopicItemNewsViewModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback
                                            spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback
                                            spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    /**
     * Clears every listener, the three props, and the base-class skin background, paddings and
     * click listener, then lets super.reset clear the base model's own state. A reused model
     * therefore carries none of its earlier values.
     */
    @Override
    public TopicItemNewsViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        pageName = null;
        target = null;
        linkInfo = null;
        super.updateSkinBackground(null);
        super.updatePaddingStart(null);
        super.updatePaddingTop(null);
        super.updatePaddingEnd(null);
        super.updatePaddingBottom(null);
        super.updateViewClickListener(null);
        super.reset();
        return this;
    }

    /**
     * Uses super.id for the same reason as withSpanSizeOverride: id(Number[]) below forwards here,
     * so a plain id call would loop.
     */
    @Override
    public TopicItemNewsViewModel withId(
            @androidx.annotation.Nullable Number... spanSizeOverride) {
        super.id(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] spanSizeOverride) {
        return withId(spanSizeOverride);
    }

    /**
     * Each withId form calls the matching id override, so the builder interface and the model
     * share one id path.
     */
    @Override
    public TopicItemNewsViewModelBuilder withId(long id) {
        return this.id(id);
    }

    @Override
    public TopicItemNewsViewModelBuilder withId(long id, long viewTypeSpanSizeOverride) {
        return this.id(id, viewTypeSpanSizeOverride);
    }

    @Override
    public TopicItemNewsViewModelBuilder withId(@androidx.annotation.Nullable CharSequence id) {
        return this.id(id);
    }

    @Override
    public TopicItemNewsViewModelBuilder withId(@androidx.annotation.Nullable CharSequence id,
                                           long viewTypeSpanSizeOverride) {
        return this.id(id, viewTypeSpanSizeOverride);
    }

    @Override
    public TopicItemNewsViewModelBuilder withId(@androidx.annotation.Nullable CharSequence idOne,
                                           @androidx.annotation.Nullable CharSequence[] idTwo) {
        return this.id(idOne, idTwo);
    }

    /**
     * Calls the layout override, which replaces the default from getDefaultLayout.
     */
    @Override
    public TopicItemNewsViewModelBuilder withLayout(@LayoutRes int layoutRes) {
        return this.layout(layoutRes);
    }

    @Override
    public TopicItemNewsViewModel onUnbind(
            OnModelUnboundListener<TopicItemNewsViewModel, TopicItemNewsView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public TopicItemNewsViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<TopicItemNewsViewModel, TopicItemNewsView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The user listener fires before the base-class handling. The model is passed first, so the
     * callback can read the props.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                        float percentVisibleWidth, int visibleHeight,
                                        int visibleWidth, TopicItemNewsView object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(
                    this, object,
                    percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth
            );
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object
        );
    }

    @Override
    public TopicItemNewsViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopicItemNewsViewModel, TopicItemNewsView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    /**
     * Same order as onVisibilityChanged: the user listener runs first, then the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicItemNewsView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Unlike binding, the base-class unbind runs before the user listener is notified.
     */
    @Override
    public void unbind(TopicItemNewsView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Epoxy compares models with this to decide whether an item must be rebound. Listeners and the
     * click listener count only by presence, so replacing one listener instance with another does
     * not make the models unequal and by itself triggers no rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TopicItemNewsViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicItemNewsViewModel that = (TopicItemNewsViewModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (pageName != null ? !pageName.equals(that.pageName) : that.pageName != null) {
            return false;
        }
        if (target != null ? !target.equals(that.target) : that.target != null) {
            return false;
        }
        if (linkInfo != null ? !linkInfo.equals(that.linkInfo) : that.linkInfo != null) {
            return false;
        }
        // Base-class props are read through their accessors and compared null-safely, the same way
        // as the three local props.
        if (skinBackground() != null ? !skinBackground().equals(that.skinBackground()) : that.skinBackground() != null) {
            return false;
        }
        if (paddingStart() != null ? !paddingStart().equals(that.paddingStart()) : that.paddingStart() != null) {
            return false;
        }
        if (paddingTop() != null ? !paddingTop().equals(that.paddingTop()) : that.paddingTop() != null) {
            return false;
        }
        if (paddingEnd() != null ? !paddingEnd().equals(that.paddingEnd()) : that.paddingEnd() != null) {
            return false;
        }
        if (paddingBottom() != null ? !paddingBottom().equals(that.paddingBottom()) : that.paddingBottom() != null) {
            return false;
        }
        return (viewClickListener() == null) == (that.viewClickListener() == null);
    }

    /**
     * Must stay consistent with equals. Listeners add 1 or 0 by presence, and other fields add
     * their hashCode, each folded in with 31. Example: with super.hashCode() = 7 and only
     * boundListener set, the first step gives 31 * 7 + 1 = 218.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (linkInfo != null ? linkInfo.hashCode() : 0);
        // Base-class values are folded in through the same accessors that equals uses, so equal
        // models get equal hashes.
        result = 31 * result + (skinBackground() != null ? skinBackground().hashCode() : 0);
        result = 31 * result + (paddingStart() != null ? paddingStart().hashCode() : 0);
        result = 31 * result + (paddingTop() != null ? paddingTop().hashCode() : 0);
        result = 31 * result + (paddingEnd() != null ? paddingEnd().hashCode() : 0);
        result = 31 * result + (paddingBottom() != null ? paddingBottom().hashCode() : 0);
        result = 31 * result + (viewClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the props and base-class values, then appends the base model's toString after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "TopicItemNewsViewModel_{"
                + "pageName_" + "String" + "=" + pageName
                + ", target_" + "TopicTarget" + "=" + target
                + ", linkInfo_" + "TopicLinkInfo" + "=" + linkInfo
                + ", skinBackground" + "=" + skinBackground()
                + ", paddingStart" + "=" + paddingStart()
                + ", paddingTop" + "=" + paddingTop()
                + ", paddingEnd" + "=" + paddingEnd()
                + ", paddingBottom" + "=" + paddingBottom()
                + ", viewClickListener" + "=" + viewClickListener()
                + "}"
                + super.toString();
    }

    @Override
    public TopicItemNewsViewModel show() {
        super.show();
        return this;
    }

    /**
     * Passing false hides the item, just as hide does. The override only narrows the return type.
     */
    @Override
    public TopicItemNewsViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicItemNewsViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * The plain listener goes directly into the base-class click listener slot through
     * updateViewClickListener.
     */
    @Override
    public TopicItemNewsViewModel viewClickListener(@Nullable
                                             View.OnClickListener viewClickListener) {
        onMutation();
        super.updateViewClickListener(viewClickListener);
        return this;
    }

    @Override
    public TopicItemNewsViewModel viewClickListener(
            @Nullable
                    OnModelClickListener<TopicItemNewsViewModel, TopicItemNewsView> viewClickListener) {
        // null clears the base-class click listener. Any other value is wrapped in
        // WrappedEpoxyModelClickListener, so it can be stored as a View.OnClickListener, while the
        // callback still gets the typed model and view.
        onMutation();
        if (viewClickListener == null) {
            super.updateViewClickListener(null);
        } else {
            super.updateViewClickListener(new WrappedEpoxyModelClickListener<TopicItemNewsViewModel,
                    TopicItemNewsView>(viewClickListener));
        }
        return this;
    }


    /**
     * Stored here and read by handlePostBind after each bind.
     */
    @Override
    public TopicItemNewsViewModel onBind(
            OnModelBoundListener<TopicItemNewsViewModel, TopicItemNewsView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * The value is kept in the base class, which handles it during super.bind, and equals and
     * hashCode read it through skinBackground().
     */
    @Override
    public TopicItemNewsViewModel skinBackground(
            @Nullable Integer skinBackground) {
        onMutation();
        super.updateSkinBackground(skinBackground);
        return this;
    }


    /**
     * The four padding setters each store their value in the base class through the matching
     * update method. The parameter name paddingRes is shared by all four.
     */
    @Override
    public TopicItemNewsViewModel paddingEnd(@Nullable
                                                   Integer paddingRes) {
        onMutation();
        super.updatePaddingEnd(paddingRes);
        return this;
    }


    @Override
    public TopicItemNewsViewModel paddingBottom(@Nullable
                                                 Integer paddingRes) {
        onMutation();
        super.updatePaddingBottom(paddingRes);
        return this;
    }


    @Override
    public TopicItemNewsViewModel paddingStart(@Nullable
                                                 Integer paddingRes) {
        onMutation();
        super.updatePaddingStart(paddingRes);
        return this;
    }


    @Override
    public TopicItemNewsViewModel paddingTop(@Nullable
                                                 Integer paddingRes) {
        onMutation();
        super.updatePaddingTop(paddingRes);
        return this;
    }

}
