/*
 * Holds the data and callbacks for one ContainerEventItemView row in an Epoxy list and pushes them
 * into that view. Each setter calls onMutation, writes one field and returns this, so the builder
 * calls chain. buildView creates the view in code, bind copies all fields into it, and the
 * two-model bind copies only the fields that differ from the previously bound model. unbind drops
 * the view's click callback, and reset returns every field to its default. equals and hashCode
 * compare the data fields fully but the listeners and the click callback only by whether they are
 * null.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.android.mdcomment.export.entity.ContainerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ContainerEventItemViewModel extends EpoxyModel<ContainerEventItemView>
        implements GeneratedModel<ContainerEventItemView>, ContainerEventItemViewModelBuilder {
    
    /**
     * Compared with ContainerEvent.equals, so a changed event rebinds the view only if that equals
     * reports a difference.
     */
    @Nullable
    private ContainerEvent item = null;
    /**
     * Written only by setDividerHeight and passed to the view's setPosition.
     */
    private int position = 0;
    /**
     * Written only by setSelected and passed to the view's setLast.
     */
    private boolean last = false;
    /**
     * Written only by setShowDivider and passed to the view's setExpand.
     */
    private boolean expand = false;
    @Nullable
    private Function1<? super ContainerEvent, Unit> itemClickCallback = null;
    /**
     * The four listeners below are called from the matching lifecycle hooks. Like the click
     * callback, they count in equals and hashCode only by being null or non-null.
     */
    private OnModelBoundListener<ContainerEventItemViewModel, ContainerEventItemView> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<ContainerEventItemViewModel, ContainerEventItemView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<ContainerEventItemViewModel, ContainerEventItemView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ContainerEventItemViewModel, ContainerEventItemView> onVisibilityChangedListener;

    @Override
    public void handlePostBind(ContainerEventItemView containerEventItemView, int i) {
        OnModelBoundListener<ContainerEventItemViewModel, ContainerEventItemView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, containerEventItemView, i);
        }
        containerEventItemView.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ContainerEventItemView containerEventItemView, int i) {

    }

    @Override
    public ContainerEventItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContainerEventItemViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Nullable
    public ContainerEvent getItem() {
        return item;
    }

    @Override
    public ContainerEventItemViewModel setEvent(@Nullable ContainerEvent item) {
        // onMutation() comes before every property write in this class; new setters should keep that
        // order.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public ContainerEventItemViewModel setOnItemClick(@Nullable Function1<? super ContainerEvent, Unit> itemClickCallback) {
        onMutation();
        this.itemClickCallback = itemClickCallback;
        return this;
    }

    @Nullable
    public Function1<? super ContainerEvent, Unit> getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public ContainerEventItemViewModel setSelected(boolean last) {
        onMutation();
        this.last = last;
        return this;
    }

    public boolean isLast() {
        return last;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ContainerEventItemViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContainerEventItemViewModel onBind(OnModelBoundListener<ContainerEventItemViewModel, ContainerEventItemView> listener) {
        onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public ContainerEventItemViewModel onUnbind(com.airbnb.epoxy.OnModelUnboundListener<ContainerEventItemViewModel, ContainerEventItemView> listener) {
        onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public ContainerEventItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, ContainerEventItemView containerEventItemView) {
        OnModelVisibilityChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, containerEventItemView, heightPercent, widthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, containerEventItemView);
    }

    @Override
    public ContainerEventItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContainerEventItemView containerEventItemView) {
        OnModelVisibilityStateChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, containerEventItemView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, containerEventItemView);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public ContainerEventItemViewModel setDividerHeight(int height) {
        onMutation();
        this.position = height;
        return this;
    }

    @Override
    public ContainerEventItemViewModel reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.item = null;
        this.position = 0;
        this.last = false;
        this.expand = false;
        this.itemClickCallback = null;
        super.reset();
        return this;
    }

    @Override
    public ContainerEventItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ContainerEventItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContainerEventItemViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ContainerEventItemView containerEventItemView) {
        super.unbind(containerEventItemView);
        com.airbnb.epoxy.OnModelUnboundListener<ContainerEventItemViewModel, ContainerEventItemView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, containerEventItemView);
        }
        containerEventItemView.setItemClickCallback(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContainerEventItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ContainerEventItemViewModel containerEventItemViewModel = (ContainerEventItemViewModel) obj;
        if ((this.onBindListener == null) != (containerEventItemViewModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (containerEventItemViewModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (containerEventItemViewModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (containerEventItemViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        ContainerEvent contentTopicEvent = this.item;
        if (contentTopicEvent == null ? containerEventItemViewModel.item != null : !contentTopicEvent.equals(containerEventItemViewModel.item)) {
            return false;
        }
        if (this.position != containerEventItemViewModel.position) {
            return false;
        }
        if (this.last != containerEventItemViewModel.last) {
            return false;
        }
        if (this.expand != containerEventItemViewModel.expand) {
            return false;
        }
        return (this.itemClickCallback == null) == (containerEventItemViewModel.itemClickCallback == null);
    }

    @Override
    public int hashCode() {
        int result = (((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0);
        result = (31 * ((31 * result) + (this.onVisibilityStateChangedListener != null ? 1 : 0))) + (this.onVisibilityChangedListener != null ? 1 : 0);
        ContainerEvent contentTopicEvent = this.item;
        result = ((((31 * ((((result * 31) + (contentTopicEvent != null ? contentTopicEvent.hashCode() : 0)) * 31) + this.position)) + (this.last ? 1 : 0)) * 31) + (this.expand ? 1 : 0)) * 31;
        return (result + (this.itemClickCallback != null ? 1 : 0));
    }

    @Override
    public String toString() {
        return "ContainerEventItemViewModel_{item_ContainerEvent=" + this.item + ", position_Int=" + this.position + ", last_Boolean=" + this.last + ", expand_Boolean=" + this.expand + "}" + super.toString();
    }

    @Override
    public void bind(ContainerEventItemView containerEventItemView) {
        super.bind(containerEventItemView);
        containerEventItemView.setLast(this.last);
        containerEventItemView.setItemClickCallback(this.itemClickCallback);
        containerEventItemView.setExpand(this.expand);
        containerEventItemView.setItem(this.item);
        containerEventItemView.setPosition(this.position);
    }

    @Override
    public void bind(ContainerEventItemView containerEventItemView, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof ContainerEventItemViewModel)) {
            bind(containerEventItemView);
            return;
        }
        ContainerEventItemViewModel containerEventItemViewModel = (ContainerEventItemViewModel) epoxyModel;
        super.bind(containerEventItemView);
        if (this.last != containerEventItemViewModel.last) {
            containerEventItemView.setLast(this.last);
        }
        if ((this.itemClickCallback == null) != (containerEventItemViewModel.itemClickCallback == null)) {
            containerEventItemView.setItemClickCallback(this.itemClickCallback);
        }
        if (this.expand != containerEventItemViewModel.expand) {
            containerEventItemView.setExpand(this.expand);
        }
        ContainerEvent contentTopicEvent = this.item;
        if (contentTopicEvent == null ? containerEventItemViewModel.item != null : !contentTopicEvent.equals(containerEventItemViewModel.item)) {
            containerEventItemView.setItem(this.item);
        }
        if (this.position != containerEventItemViewModel.position) {
            containerEventItemView.setPosition(this.position);
        }
    }

    @Override
    public ContainerEventItemView buildView(ViewGroup parent) {
        ContainerEventItemView containerEventItemView = new ContainerEventItemView(parent.getContext());
        containerEventItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return containerEventItemView;
    }

    @Override
    public ContainerEventItemViewModel setShowDivider(boolean expand) {
        onMutation();
        this.expand = expand;
        return this;
    }

    public boolean isExpand() {
        return expand;
    }
}
