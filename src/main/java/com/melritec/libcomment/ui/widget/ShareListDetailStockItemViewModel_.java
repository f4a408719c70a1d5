/*
 * Epoxy model that carries the data for one ShareListDetailStockItemView and pushes it onto that
 * view, which it creates in code rather than from a layout. Callers fill the fields through
 * chainable setters. Epoxy then calls buildView per holder and bind to copy fields to the view.
 * After that, handlePostBind runs the bound listener and the view's afterPropsSet, and unbind
 * later clears the follow callback. When the previous model is of this class, the two-argument
 * bind pushes only fields that differ. equals and hashCode use the same fields, with the follow
 * callback and listeners compared only by null-ness.
 */
package com.melritec.libcomment.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.entity.ShareListStockItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the builder interface with covariant return types, so chained calls keep the concrete
 * model type; the id, key and span setters all forward to EpoxyModel.
 */
public class ShareListDetailStockItemViewModel_ extends EpoxyModel<ShareListDetailStockItemView> implements GeneratedModel<ShareListDetailStockItemView>, ShareListDetailStockItemViewModelBuilder {
    /**
     * Named clickListener but typed as a bound listener. handlePostBind calls it with the model,
     * view and position after every bind.
     */
    private OnModelBoundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> clickListener;
    /**
     * Called from unbind after EpoxyModel's own unbind; null means no callback.
     */
    private OnModelUnboundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> unboundListener;
    /**
     * Both visibility listeners run before the matching EpoxyModel handler, and a null listener is
     * skipped.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityChangedListener;
    /**
     * Nullable, unlike the three boolean flags. A null position is passed to the view as is, and
     * reset() returns the field to null.
     */
    @Nullable
    private Integer position = null;
    private boolean simpleType = false;
    private boolean industry = false;
    @Nullable
    private ShareListStockItem shareListStockItem = null;
    @Nullable
    private Article article = null;
    @Nullable
    private ArrayList<String> counterIds = null;
    private boolean addedWatch = false;
    @Nullable
    private ScrollSynchronizer syncScrollManager = null;
    /**
     * Holds the Boolean-taking callback that bind hands to the view through setMFollowCallback.
     * equals, hashCode and the diffing bind look only at whether it is null.
     */
    @Nullable
    private Function1<? super Boolean, Unit> followCallback = null;

    // Binds only the properties that differ from the previously bound model.
    @Override
    public void bind(ShareListDetailStockItemView shareListDetailStockItemView, EpoxyModel previousModel) {
        // instanceof is false both for null and for other model classes, so either case falls back
        // to the one-argument bind that sets all nine properties.
        if (!(previousModel instanceof ShareListDetailStockItemViewModel_)) {
            bind(shareListDetailStockItemView);
            return;
        }
        ShareListDetailStockItemViewModel_ shareListDetailStockItemViewModel_ = (ShareListDetailStockItemViewModel_) previousModel;
        // Calls EpoxyModel.bind directly, not this class's one-argument bind, so the view is not
        // given every property before the comparisons below.
        super.bind(shareListDetailStockItemView);
        Article article2 = this.article;
        // Null-safe comparison: a change from some article to null still pushes null, while two
        // equal non-null articles push nothing.
        if (article2 == null ? shareListDetailStockItemViewModel_.article != null : !article2.equals(shareListDetailStockItemViewModel_.article)) {
            shareListDetailStockItemView.setArticle(this.article);
        }
        Function1<? super Boolean, Unit> function1 = this.followCallback;
        // Only null-ness is compared. If the previous model had null and this one has a callback,
        // the new callback is pushed. If both are non-null, nothing is pushed and the view keeps
        // the callback it already holds.
        if ((function1 == null) != (shareListDetailStockItemViewModel_.followCallback == null)) {
            shareListDetailStockItemView.setMFollowCallback(function1);
        }
        boolean industry2 = this.industry;
        // Primitive flags are compared with !=, and the same pattern repeats for addedWatch and
        // simpleType below.
        if (industry2 != shareListDetailStockItemViewModel_.industry) {
            shareListDetailStockItemView.setIndustry(industry2);
        }
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        if (shareListStockItem2 == null ? shareListDetailStockItemViewModel_.shareListStockItem != null : !shareListStockItem2.equals(shareListDetailStockItemViewModel_.shareListStockItem)) {
            shareListDetailStockItemView.setShareListStockItem(this.shareListStockItem);
        }
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        // Uses the synchronizer's equals, so a different instance that compares equal is not
        // pushed.
        if (scrollSynchronizer == null ? shareListDetailStockItemViewModel_.syncScrollManager != null : !scrollSynchronizer.equals(shareListDetailStockItemViewModel_.syncScrollManager)) {
            shareListDetailStockItemView.setMSyncScrollManager(this.syncScrollManager);
        }
        boolean addedWatch2 = this.addedWatch;
        if (addedWatch2 != shareListDetailStockItemViewModel_.addedWatch) {
            shareListDetailStockItemView.setAddedWatch(addedWatch2);
        }
        ArrayList<String> arrayList = this.counterIds;
        // ArrayList.equals compares size and elements in order. ["a","b"] against a new list
        // ["a","b"] pushes nothing, while ["b","a"] pushes the new list.
        if (arrayList == null ? shareListDetailStockItemViewModel_.counterIds != null : !arrayList.equals(shareListDetailStockItemViewModel_.counterIds)) {
            shareListDetailStockItemView.setCounterIds(this.counterIds);
        }
        Integer num = this.position;
        // Integer.equals compares values, so position 3 boxed in two separate models counts as
        // unchanged.
        if (num == null ? shareListDetailStockItemViewModel_.position != null : !num.equals(shareListDetailStockItemViewModel_.position)) {
            shareListDetailStockItemView.setPosition(this.position);
        }
        boolean simpleType2 = this.simpleType;
        if (simpleType2 != shareListDetailStockItemViewModel_.simpleType) {
            shareListDetailStockItemView.setSimpleType(simpleType2);
        }
    }

    @Override
    public ShareListDetailStockItemView buildView(ViewGroup viewGroup) {
        // The view is created in code from the parent's context with no layout inflated, which is
        // why getDefaultLayout and layout(int) throw.
        ShareListDetailStockItemView shareListDetailStockItemView = new ShareListDetailStockItemView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full parent width and a height sized
        // to content.
        shareListDetailStockItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return shareListDetailStockItemView;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list also
     * change this model's equals and hashCode.
     */
    @Override
    public ShareListDetailStockItemViewModel_ setCounterIds(@Nullable ArrayList<String> arrayList) {
        // Every setter calls onMutation() before writing its field. Keep this order when adding
        // properties.
        onMutation();
        this.counterIds = arrayList;
        return this;
    }

    @Nullable
    public ArrayList<String> getCounterIds() {
        return this.counterIds;
    }

    @Override
    public void handlePostBind(ShareListDetailStockItemView shareListDetailStockItemView, int i) {
        // The int is the position Epoxy passes after binding, handed to the listener unchanged.
        OnModelBoundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.clickListener;
        if (listener != null) {
            listener.onModelBound(this, shareListDetailStockItemView, i);
        }
        // The click listener, if any, runs first. The view's own afterPropsSet() call runs after it on every
        // invocation, including when no listener is set.
        shareListDetailStockItemView.afterPropsSet();
    }

    /**
     * Nothing runs before bind for this model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ShareListDetailStockItemView shareListDetailStockItemView, int i) {
    }

    @Override
    public ShareListDetailStockItemViewModel_ hide() {
        // hide, show and show(boolean) only delegate to EpoxyModel and return this for chaining.
        super.hide();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKey(@androidx.annotation.Nullable CharSequence charSequence) {
        // Forwards to id(CharSequence), which sets the id through EpoxyModel and returns this
        // model.
        return id(charSequence);
    }

    @Override
    public ShareListDetailStockItemViewModel_ id(@androidx.annotation.Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ id(@androidx.annotation.Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ id(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Routes the raw Number[] overload through setIds. setIds calls super.id, not this.id, so the
     * two methods do not call each other in a loop.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] numberArr) {
        return setIds(numberArr);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setIds(@androidx.annotation.Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setIndustry(boolean industry) {
        onMutation();
        this.industry = industry;
        return this;
    }

    public boolean isIndustry() {
        return this.industry;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This model only builds its view in code, so any request for a layout resource fails at
        // once instead of returning an id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ShareListDetailStockItemViewModel_ layout(@LayoutRes int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ShareListDetailStockItemViewModel_ setFollowCallback(@Nullable Function1<? super Boolean, Unit> function1) {
        onMutation();
        this.followCallback = function1;
        return this;
    }

    @Nullable
    public Function1<? super Boolean, Unit> getFollowCallback() {
        return this.followCallback;
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which Epoxy passes as the total span count, so the item
        // fills a whole grid row; with 3 spans it returns 3.
        return i;
    }

    @Nullable
    public ScrollSynchronizer getSyncScrollManager() {
        return this.syncScrollManager;
    }

    @Override
    protected int getViewType() {
        // Returns a fixed 0 instead of a layout id, so every instance of this model reports the
        // same view type.
        return 0;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSyncScrollManager(@Nullable ScrollSynchronizer scrollSynchronizer) {
        onMutation();
        this.syncScrollManager = scrollSynchronizer;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setClickListener(OnModelBoundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setUnboundListener(OnModelUnboundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setVisibilityChangedListener(OnModelVisibilityChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ShareListDetailStockItemView shareListDetailStockItemView) {
        // The listener sees the visibility values first, and EpoxyModel's handler runs after it
        // whether or not a listener is set.
        OnModelVisibilityChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, shareListDetailStockItemView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, shareListDetailStockItemView);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, ShareListDetailStockItemView shareListDetailStockItemView) {
        // Same order as onVisibilityChanged: the listener, if set, runs before EpoxyModel's
        // handler.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, shareListDetailStockItemView, i);
        }
        super.onVisibilityStateChanged(i, shareListDetailStockItemView);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setPosition(@Nullable Integer num) {
        onMutation();
        this.position = num;
        return this;
    }

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    /**
     * Restores every field, listeners included, to its declared default and then lets EpoxyModel
     * reset its own state. Unlike the setters, it does not call onMutation() itself.
     */
    @Override
    public ShareListDetailStockItemViewModel_ reset() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.position = null;
        this.simpleType = false;
        this.industry = false;
        this.shareListStockItem = null;
        this.article = null;
        this.counterIds = null;
        this.addedWatch = false;
        this.syncScrollManager = null;
        this.followCallback = null;
        super.reset();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKeys(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence[] charSequenceArr) {
        // Forwards the first key and the remaining keys to the varargs id overload.
        return id(charSequence, charSequenceArr);
    }

    @Nullable
    public ShareListStockItem getShareListStockItem() {
        return this.shareListStockItem;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKeyWithId(@androidx.annotation.Nullable CharSequence charSequence, long id) {
        return id(charSequence, id);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setShareListStockItem(@Nullable ShareListStockItem shareListStockItem2) {
        onMutation();
        this.shareListStockItem = shareListStockItem2;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Superclass equality is checked first, so two models with equal fields can still differ
        // through state held in EpoxyModel.
        if (!(obj instanceof ShareListDetailStockItemViewModel_) || !super.equals(obj)) {
            return false;
        }
        ShareListDetailStockItemViewModel_ shareListDetailStockItemViewModel_ = (ShareListDetailStockItemViewModel_) obj;
        // Listeners are compared only by whether they are set, so two models with different
        // non-null listeners can still be equal.
        if ((this.clickListener == null) != (shareListDetailStockItemViewModel_.clickListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (shareListDetailStockItemViewModel_.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (shareListDetailStockItemViewModel_.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (shareListDetailStockItemViewModel_.visibilityChangedListener == null)) {
            return false;
        }
        // The data fields below use the same null-safe equals checks as the diffing bind.
        Integer num = this.position;
        if (num == null ? shareListDetailStockItemViewModel_.position != null : !num.equals(shareListDetailStockItemViewModel_.position)) {
            return false;
        }
        if (this.simpleType != shareListDetailStockItemViewModel_.simpleType) {
            return false;
        }
        if (this.industry != shareListDetailStockItemViewModel_.industry) {
            return false;
        }
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        if (shareListStockItem2 == null ? shareListDetailStockItemViewModel_.shareListStockItem != null : !shareListStockItem2.equals(shareListDetailStockItemViewModel_.shareListStockItem)) {
            return false;
        }
        Article article2 = this.article;
        if (article2 == null ? shareListDetailStockItemViewModel_.article != null : !article2.equals(shareListDetailStockItemViewModel_.article)) {
            return false;
        }
        ArrayList<String> arrayList = this.counterIds;
        if (arrayList == null ? shareListDetailStockItemViewModel_.counterIds != null : !arrayList.equals(shareListDetailStockItemViewModel_.counterIds)) {
            return false;
        }
        if (this.addedWatch != shareListDetailStockItemViewModel_.addedWatch) {
            return false;
        }
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        if (scrollSynchronizer == null ? shareListDetailStockItemViewModel_.syncScrollManager != null : !scrollSynchronizer.equals(shareListDetailStockItemViewModel_.syncScrollManager)) {
            return false;
        }
        // Null-ness only, like the four listeners.
        if ((this.followCallback == null) != (shareListDetailStockItemViewModel_.followCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public ShareListDetailStockItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ show(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's value; listeners, flags and the
        // follow callback add 1 or 0. With every field at its default, the result is
        // super.hashCode() times 31 to the 13th power, in wrapping int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Integer num = this.position;
        int hashCode2 = (((((hashCode + (num != null ? num.hashCode() : 0)) * 31) + (this.simpleType ? 1 : 0)) * 31) + (this.industry ? 1 : 0)) * 31;
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        int hashCode3 = (hashCode2 + (shareListStockItem2 != null ? shareListStockItem2.hashCode() : 0)) * 31;
        Article article2 = this.article;
        int hashCode4 = (hashCode3 + (article2 != null ? article2.hashCode() : 0)) * 31;
        ArrayList<String> arrayList = this.counterIds;
        int hashCode5 = (((hashCode4 + (arrayList != null ? arrayList.hashCode() : 0)) * 31) + (this.addedWatch ? 1 : 0)) * 31;
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        return ((hashCode5 + (scrollSynchronizer != null ? scrollSynchronizer.hashCode() : 0)) * 31) + (this.followCallback == null ? 0 : 1);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSimpleType(boolean simpleType) {
        onMutation();
        this.simpleType = simpleType;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setId(long id) {
        // setId and setIdPair forward to the long id overloads and return the builder type.
        return id(id);
    }

    public boolean isSimpleType() {
        return this.simpleType;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setIdPair(long id, long id2) {
        return id(id, id2);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        // Passes the callback to EpoxyModel. spanSizeOverride below forwards here, and because
        // this calls super, the pair does not recurse.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ShareListDetailStockItemView shareListDetailStockItemView) {
        // EpoxyModel's unbind runs first, then the unbound listener, then the follow callback is
        // cleared on the view.
        super.unbind(shareListDetailStockItemView);
        OnModelUnboundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, shareListDetailStockItemView);
        }
        // After unbind the view holds no follow callback until a bind gives it one again.
        shareListDetailStockItemView.setMFollowCallback(null);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    @Override
    public String toString() {
        // Lists the data fields but not followCallback or the listeners; EpoxyModel's toString()
        // is appended after the closing brace.
        return "ShareListDetailStockItemViewModel_{position_Integer=" + this.position + ", simpleType_Boolean=" + this.simpleType + ", industry_Boolean=" + this.industry + ", shareListStockItem_ShareListStockItem=" + this.shareListStockItem + ", article_Article=" + this.article + ", counterIds_ArrayList=" + this.counterIds + ", addedWatch_Boolean=" + this.addedWatch + ", mSyncScrollManager_SyncScrollerManager=" + this.syncScrollManager + "}" + super.toString();
    }

    @Override
    public ShareListDetailStockItemViewModel_ setAddedWatch(boolean addedWatch) {
        onMutation();
        this.addedWatch = addedWatch;
        return this;
    }

    public boolean isAddedWatch() {
        return this.addedWatch;
    }

    @Nullable
    public Article getArticle() {
        return this.article;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setArticle(@Nullable Article article2) {
        onMutation();
        this.article = article2;
        return this;
    }

    @Override
    public void bind(ShareListDetailStockItemView shareListDetailStockItemView) {
        // Full bind: pushes all nine properties in the same order as the diffing bind above. Keep
        // both orders in step when adding a property.
        super.bind(shareListDetailStockItemView);
        shareListDetailStockItemView.setArticle(this.article);
        shareListDetailStockItemView.setMFollowCallback(this.followCallback);
        shareListDetailStockItemView.setIndustry(this.industry);
        shareListDetailStockItemView.setShareListStockItem(this.shareListStockItem);
        shareListDetailStockItemView.setMSyncScrollManager(this.syncScrollManager);
        shareListDetailStockItemView.setAddedWatch(this.addedWatch);
        shareListDetailStockItemView.setCounterIds(this.counterIds);
        shareListDetailStockItemView.setPosition(this.position);
        shareListDetailStockItemView.setSimpleType(this.simpleType);
    }
}
