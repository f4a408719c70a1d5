/*
 * Holds the props of one post's action bar row and pushes them into the view when Epoxy binds it.
 * Each setter calls onMutation first, then either stores a field or hands the value to the base
 * model's update methods. bind copies the stock, click listener, enabled flag, long-click listener
 * and article to the view, and calls bindArticle last; unbind drops both listeners. equals and
 * hashCode decide when Epoxy rebinds the row: data props compare by value, while listeners and the
 * action callback compare only by whether they are set. The bound, unbound and visibility
 * listeners fire from the matching Epoxy callbacks, each only when set.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.inter.ActionCallback;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel;
import com.melritec.libcomment.R;

import java.util.Objects;

/**
 * The Epoxy model of a post's action bar as a row of its own ({@link TopicItemActionBottomView}), as Epoxy
 * generates it: the article and the stock to share go to the view's `data` and `shareStock`, the click
 * listener to its `itemClickListener`; enabled to the view; the other props are kept on the model.
 */
public class TopicItemActionBottomViewModel extends BaseEpoxyModel<TopicItemActionBottomView>
        implements GeneratedModel<TopicItemActionBottomView>, TopicItemActionBottomViewModelBuilder {
    /**
     * Bound, unbound and visibility listeners from the builder; each is called only when non-null,
     * and equals counts only whether it is set, not which instance it is.
     */
    private OnModelBoundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onBound;
    private OnModelUnboundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onUnbound;
    private OnModelVisibilityStateChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onVisibilityState;
    private OnModelVisibilityChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> onVisibility;
    /**
     * Kept on the model only: bind never hands it to the view, and equals compares it just by
     * null-ness.
     */
    private ActionCallback actionCallback;
    private Article article;
    /**
     * Never null, since it starts non-null and setContent rejects null, so equals can call
     * content.equals without a null check.
     */
    private String content = "";
    private int position;
    private String topicId;
    /**
     * Defaults to true, so a model whose builder never calls setEnabled binds an enabled view.
     */
    private boolean enabled = true;
    private boolean highlighted;
    private Stock stock;
    private View.OnClickListener clickListener;
    /**
     * Set only by setOnModelLongClickListener; bind installs it on the view and unbind removes it
     * again.
     */
    private View.OnLongClickListener longClickListener;

    @Override
    public void bind(TopicItemActionBottomView view) {
        // The base model binds first; this model's own props are applied to the view after it.
        super.bind(view);
        view.setShareStock(stock);
        view.setItemClickListener(clickListener);
        view.setEnabled(enabled);
        view.setOnLongClickListener(longClickListener);
        // Android's setOnLongClickListener makes a view long-clickable when given a listener but
        // does not undo that when given null, so a recycled view that once had a long-click
        // listener is reset here.
        if (longClickListener == null) view.setLongClickable(false);
        view.setData(article);
        // bindArticle comes last, after the stock, click listener, enabled flag and article are
        // all on the view.
        view.bindArticle();
    }

    @Override
    public void unbind(TopicItemActionBottomView view) {
        super.unbind(view);
        // The unbound listener runs while the view still holds its listeners; clearing them
        // afterwards keeps a recycled view from calling this model's listeners.
        if (onUnbound != null) onUnbound.onModelUnbound(this, view);
        view.setItemClickListener(null);
        view.setOnLongClickListener(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicItemActionBottomView view, int position) {
    }

    @Override
    public void handlePostBind(TopicItemActionBottomView view, int position) {
        // Runs after bind, with the adapter position, and only when a bound listener is set.
        if (onBound != null) onBound.onModelBound(this, view, position);
    }

    @Override
    public void onVisibilityStateChanged(int state, TopicItemActionBottomView view) {
        // The model's own listener sees the state change before the base model handles it; the
        // same order holds for visibility changes below.
        if (onVisibilityState != null) onVisibilityState.onVisibilityStateChanged(this, view, state);
        super.onVisibilityStateChanged(state, view);
    }

    @Override
    public void onVisibilityChanged(float h, float w, int vh, int vw, TopicItemActionBottomView view) {
        if (onVisibility != null) onVisibility.onVisibilityChanged(this, view, h, w, vh, vw);
        super.onVisibilityChanged(h, w, vh, vw, view);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless setLayoutRes picks another layout for this model.
        return R.layout.comment_item_topic_bt_action;
    }

    @Override
    public TopicItemActionBottomViewModel setOnModelClickListener(OnModelClickListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) {
        // Wraps the model listener so a view click reaches it together with this model and the
        // view; null clears the click listener.
        return setViewClickListener(l == null ? null : new WrappedEpoxyModelClickListener<>(l));
    }

    @Override
    public TopicItemActionBottomViewModel setViewClickListener(View.OnClickListener l) {
        onMutation();
        updateViewClickListener(l);
        return this;
    }

    @Override
    public TopicItemActionBottomViewModel setOnModelLongClickListener(OnModelClickListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) {
        onMutation();
        // The click-type listener is adapted to a long-click one: it runs on a long press and true
        // is returned, so Android treats the press as handled and fires no click after it; null
        // clears it.
        longClickListener = l == null ? null : new WrappedEpoxyModelClickListener<>(
                (OnModelLongClickListener<TopicItemActionBottomViewModel, TopicItemActionBottomView>) (model, parent, v, pos) -> {
                    l.onClick(model, parent, v, pos);
                    return true;
                });
        return this;
    }

    /**
     * Skin background and paddings are not fields of this class; they go to the base model's
     * update methods, and equals and hashCode read them back through its getters.
     */
    @Override
    public TopicItemActionBottomViewModel setSkinBackground(Integer v) { onMutation(); updateSkinBackground(v); return this; }

    @Override
    public TopicItemActionBottomViewModel setPaddingStart(Integer v) { onMutation(); updatePaddingStart(v); return this; }

    @Override
    public TopicItemActionBottomViewModel setPaddingTop(Integer v) { onMutation(); updatePaddingTop(v); return this; }

    @Override
    public TopicItemActionBottomViewModel setPaddingEnd(Integer v) { onMutation(); updatePaddingEnd(v); return this; }

    @Override
    public TopicItemActionBottomViewModel setPaddingBottom(Integer v) { onMutation(); updatePaddingBottom(v); return this; }

    @Override
    public TopicItemActionBottomViewModel setActionCallback(ActionCallback v) { onMutation(); actionCallback = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setArticle(Article v) { onMutation(); article = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setContent(String v) {
        // Null is rejected before onMutation, so a failed call leaves the model unchanged.
        if (v == null) throw new IllegalArgumentException("content cannot be null");
        onMutation();
        content = v;
        return this;
    }

    @Override
    public TopicItemActionBottomViewModel setPosition(int v) { onMutation(); position = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setTopicId(String v) { onMutation(); topicId = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setEnabled(boolean v) { onMutation(); enabled = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setHighlighted(boolean v) { onMutation(); highlighted = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setStock(Stock v) { onMutation(); stock = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setClickListener(View.OnClickListener v) { onMutation(); clickListener = v; return this; }

    @Override
    public TopicItemActionBottomViewModel setOnModelBoundListener(OnModelBoundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) { onMutation(); onBound = l; return this; }

    @Override
    public TopicItemActionBottomViewModel setOnUnbindListener(OnModelUnboundListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) { onMutation(); onUnbound = l; return this; }

    @Override
    public TopicItemActionBottomViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) { onMutation(); onVisibilityState = l; return this; }

    @Override
    public TopicItemActionBottomViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicItemActionBottomViewModel, TopicItemActionBottomView> l) { onMutation(); onVisibility = l; return this; }

    /**
     * Id setters hand off to Epoxy's id overloads; the two-long and string-with-long forms combine
     * both values into one model id.
     */
    @Override
    public TopicItemActionBottomViewModel setIds(Number... ids) { super.id(ids); return this; }

    @Override
    public TopicItemActionBottomViewModel setId(CharSequence id) { super.id(id); return this; }

    @Override
    public TopicItemActionBottomViewModel setIdWithSequences(CharSequence id, CharSequence... ids) { super.id(id, ids); return this; }

    @Override
    public TopicItemActionBottomViewModel setIdWithLong(CharSequence id, long syncIdHash) { super.id(id, syncIdHash); return this; }

    @Override
    public TopicItemActionBottomViewModel setIdLong(long id) { super.id(id); return this; }

    @Override
    public TopicItemActionBottomViewModel setIdWithTwoLongs(long id1, long id2) { super.id(id1, id2); return this; }

    @Override
    public TopicItemActionBottomViewModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) { super.spanSizeOverride(callback); return this; }

    @Override
    public TopicItemActionBottomViewModel setLayoutRes(@LayoutRes int layoutRes) { super.layout(layoutRes); return this; }

    /**
     * Epoxy rebinds a row when the new model is not equal to the old one. Since listeners and the
     * action callback compare only by null-ness, two models that differ only in which
     * clickListener instance they hold are equal, and the view keeps the listener from the earlier
     * bind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopicItemActionBottomViewModel) || !super.equals(o)) return false;
        TopicItemActionBottomViewModel that = (TopicItemActionBottomViewModel) o;
        return position == that.position && enabled == that.enabled && highlighted == that.highlighted
                && (onBound == null) == (that.onBound == null) && (onUnbound == null) == (that.onUnbound == null)
                && (onVisibility == null) == (that.onVisibility == null) && (onVisibilityState == null) == (that.onVisibilityState == null)
                && (actionCallback == null) == (that.actionCallback == null) && (clickListener == null) == (that.clickListener == null)
                && (longClickListener == null) == (that.longClickListener == null) && (viewClickListener() == null) == (that.viewClickListener() == null)
                && Objects.equals(article, that.article) && content.equals(that.content) && Objects.equals(topicId, that.topicId)
                && Objects.equals(stock, that.stock) && Objects.equals(skinBackground(), that.skinBackground())
                && Objects.equals(paddingStart(), that.paddingStart()) && Objects.equals(paddingTop(), that.paddingTop())
                && Objects.equals(paddingEnd(), that.paddingEnd()) && Objects.equals(paddingBottom(), that.paddingBottom());
    }

    @Override
    public int hashCode() {
        // Listeners and the action callback are left out, matching equals, which counts only their
        // null-ness, so equal models always hash alike.
        return 31 * super.hashCode() + Objects.hash(article, content, position, topicId, enabled, highlighted, stock,
                skinBackground(), paddingStart(), paddingTop(), paddingEnd(), paddingBottom());
    }

    @Override
    public String toString() {
        // Shows only article, content and topicId, then the base model's text.
        return "TopicItemActionBottomViewModel{article=" + article + ", content=" + content + ", topicId=" + topicId + "}" + super.toString();
    }
}
