/*
 * Carries the data for one TopicStockTalentView in an Epoxy list: a position, a security item, a
 * target type, a first kline timestamp string and price line data. It applies that data to the
 * view, which buildView creates in code, so both layout-resource paths throw instead. bind pushes
 * all five fields, while bind(view, previousModel) pushes only those that differ from the earlier
 * model. After either bind, handlePostBind calls the bound listener and then afterPropsSet on the
 * view. equals and hashCode use the value fields by equality and the four listeners by presence.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine;
import com.melritec.android.mdcomment.export.entity.TopicStockSecurity;

import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own builder. Each setter calls onMutation before storing and returns this for
 * chaining.
 */
public class TopicStockTalentViewModel extends EpoxyModel<TopicStockTalentView> implements GeneratedModel<TopicStockTalentView>, TopicStockTalentViewModelBuilder {
    private OnModelBoundListener<TopicStockTalentViewModel, TopicStockTalentView> bindListener;
    private OnModelUnboundListener<TopicStockTalentViewModel, TopicStockTalentView> detachListener;
    private OnModelVisibilityStateChangedListener<TopicStockTalentViewModel, TopicStockTalentView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicStockTalentViewModel, TopicStockTalentView> visibilityChangedListener;
    /**
     * All five values start null and return to null on reset. The view receives null unchanged
     * when a value was never set.
     */
    @Nullable
    private Integer position = null;
    @Nullable
    private TopicStockSecurity item = null;
    @Nullable
    private String targetType = null;
    @Nullable
    private String firstKlineTimestamp = null;
    @Nullable
    private TopicStockPriceLine priceLineData = null;

    @Override
    public void bind(TopicStockTalentView object) {
        // Fields are pushed in a fixed order: price line, timestamp, target type, position, item.
        // afterPropsSet is called only later, in handlePostBind.
        super.bind(object);
        object.setPriceLineData(this.priceLineData);
        object.setFirstKlineTimestamp(this.firstKlineTimestamp);
        object.setTargetType(this.targetType);
        object.setPosition(this.position);
        object.setItem(this.item);
    }

    @Override
    public void bind(TopicStockTalentView object, EpoxyModel changedModel) {
        // A previous model of another class gives nothing to compare, so the full bind runs
        // instead.
        if (!(changedModel instanceof TopicStockTalentViewModel)) {
            this.bind(object);
        } else {
            TopicStockTalentViewModel that = (TopicStockTalentViewModel) changedModel;
            super.bind(object);
            // Null-aware rule for each field: the setter runs when exactly one side is null, or
            // when both are non-null and unequal by equals. Example: null before and data now
            // calls setPriceLineData, while equal data calls nothing.
            if (this.priceLineData != null) {
                if (!this.priceLineData.equals(that.priceLineData)) {
                    object.setPriceLineData(this.priceLineData);
                }
            } else if (that.priceLineData != null) {
                object.setPriceLineData(this.priceLineData);
            }

            if (this.firstKlineTimestamp != null) {
                if (!this.firstKlineTimestamp.equals(that.firstKlineTimestamp)) {
                    object.setFirstKlineTimestamp(this.firstKlineTimestamp);
                }
            } else if (that.firstKlineTimestamp != null) {
                object.setFirstKlineTimestamp(this.firstKlineTimestamp);
            }

            if (this.targetType != null) {
                if (!this.targetType.equals(that.targetType)) {
                    object.setTargetType(this.targetType);
                }
            } else if (that.targetType != null) {
                object.setTargetType(this.targetType);
            }

            // Integer.equals compares values. A position of 5 in both models skips the setter even
            // if the boxes are different objects.
            if (this.position != null) {
                if (!this.position.equals(that.position)) {
                    object.setPosition(this.position);
                }
            } else if (that.position != null) {
                object.setPosition(this.position);
            }

            // Whether setItem runs depends on TopicStockSecurity.equals for the two items.
            if (this.item != null) {
                if (!this.item.equals(that.item)) {
                    object.setItem(this.item);
                }
            } else if (that.item != null) {
                object.setItem(this.item);
            }

        }
    }

    @Override
    public void handlePostBind(TopicStockTalentView object, int position) {
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        // Let the view react once all properties have been applied.
        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicStockTalentView object, int position) {
    }

    @Override
    public TopicStockTalentViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public TopicStockTalentViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicStockTalentViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicStockTalentViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicStockTalentViewModel id(@androidx.annotation.Nullable CharSequence key1, long id) {
        super.id(key1, id);
        return this;
    }

    @Override
    public TopicStockTalentViewModel id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public TopicStockTalentViewModel idNumbers(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Nullable
    public TopicStockSecurity getItem() {
        return this.item;
    }

    @Override
    public TopicStockTalentViewModel setItem(@Nullable TopicStockSecurity item) {
        this.onMutation();
        this.item = item;
        return this;
    }

    @Override
    public TopicStockTalentViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopicStockTalentViewModel onBind(OnModelBoundListener<TopicStockTalentViewModel, TopicStockTalentView> listener) {
        this.onMutation();
        this.bindListener = listener;
        return this;
    }

    @Override
    public TopicStockTalentViewModel onDetach(OnModelUnboundListener<TopicStockTalentViewModel, TopicStockTalentView> listener) {
        this.onMutation();
        this.detachListener = listener;
        return this;
    }

    @Override
    public TopicStockTalentViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicStockTalentViewModel, TopicStockTalentView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throws for the same reason as layout, so nothing may rely on a default layout for this
        // model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, TopicStockTalentView object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public TopicStockTalentViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicStockTalentViewModel, TopicStockTalentView> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicStockTalentView object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole grid width. Example: with 4 columns this returns 4.
        return totalSpanCount;
    }

    @Override
    public TopicStockTalentViewModel setPosition(@Nullable Integer position) {
        this.onMutation();
        this.position = position;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    @Nullable
    public TopicStockPriceLine getPriceLineData() {
        return this.priceLineData;
    }

    @Override
    public TopicStockTalentViewModel setPriceLineData(@Nullable TopicStockPriceLine priceLineData) {
        this.onMutation();
        this.priceLineData = priceLineData;
        return this;
    }

    @Override
    public TopicStockTalentViewModel reset() {
        this.bindListener = null;
        this.detachListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.position = null;
        this.item = null;
        this.targetType = null;
        this.firstKlineTimestamp = null;
        this.priceLineData = null;
        super.reset();
        return this;
    }

    @Override
    public TopicStockTalentViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicStockTalentViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicStockTalentViewModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public TopicStockTalentViewModel setTargetType(@Nullable String targetType) {
        this.onMutation();
        this.targetType = targetType;
        return this;
    }

    @Nullable
    public String getTargetType() {
        return this.targetType;
    }

    @Override
    public TopicStockTalentViewModelBuilder idString(@androidx.annotation.Nullable CharSequence key) {
        // The builder-interface aliases here and below forward to the matching id and span-size
        // methods.
        return this.id(key);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return this.idNumbers(ids);
    }

    @Override
    public void unbind(TopicStockTalentView object) {
        // This model gives the view no listener, so the unbind path only notifies the detach
        // listener.
        super.unbind(object);
        if (this.detachListener != null) {
            this.detachListener.onModelUnbound(this, object);
        }
    }

    @Override
    public TopicStockTalentViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence[] keys2) {
        return this.id(key1, keys2);
    }

    @Override
    public TopicStockTalentViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence key1, long id) {
        return this.id(key1, id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TopicStockTalentViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TopicStockTalentViewModel that = (TopicStockTalentViewModel) o;
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.detachListener == null) != (that.detachListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.position != null) {
                if (!this.position.equals(that.position)) {
                    return false;
                }
            } else if (that.position != null) {
                return false;
            }

            if (this.item != null) {
                if (!this.item.equals(that.item)) {
                    return false;
                }
            } else if (that.item != null) {
                return false;
            }

            if (this.targetType != null) {
                if (!this.targetType.equals(that.targetType)) {
                    return false;
                }
            } else if (that.targetType != null) {
                return false;
            }

            if (this.firstKlineTimestamp != null) {
                if (!this.firstKlineTimestamp.equals(that.firstKlineTimestamp)) {
                    return false;
                }
            } else if (that.firstKlineTimestamp != null) {
                return false;
            }

            if (this.priceLineData != null) {
                if (!this.priceLineData.equals(that.priceLineData)) {
                    return false;
                }
            } else if (that.priceLineData != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is 31 * result + term. Listeners add 1 or 0 by presence, matching equals, and
        // null values add 0.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.detachListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.position != null ? this.position.hashCode() : 0);
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        result = 31 * result + (this.targetType != null ? this.targetType.hashCode() : 0);
        result = 31 * result + (this.firstKlineTimestamp != null ? this.firstKlineTimestamp.hashCode() : 0);
        result = 31 * result + (this.priceLineData != null ? this.priceLineData.hashCode() : 0);
        return result;
    }

    @Override
    public TopicStockTalentViewModelBuilder idLong(long id) {
        return this.id(id);
    }

    @Override
    public TopicStockTalentViewModelBuilder idLongs(long id1, long id2) {
        return this.id(id1, id2);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // Prints all five values and then appends the superclass string.
        return "TopicStockTalentViewModel_{position_Integer=" + this.position + ", item_TopicStockSecurity=" + this.item + ", targetType_String=" + this.targetType + ", firstKlineTimestamp_String=" + this.firstKlineTimestamp + ", priceLineData_TopicStockPriceLine=" + this.priceLineData + "}" + super.toString();
    }

    @Override
    public TopicStockTalentView buildView(ViewGroup parent) {
        // The view is built from the parent's context, with full parent width and content height.
        // MarginLayoutParams also carry margins, unlike plain LayoutParams.
        TopicStockTalentView v = new TopicStockTalentView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public TopicStockTalentViewModel setFirstKlineTimestamp(@Nullable String firstKlineTimestamp) {
        // The timestamp is kept as a string and compared with String.equals during the diff.
        this.onMutation();
        this.firstKlineTimestamp = firstKlineTimestamp;
        return this;
    }

    @Nullable
    public String getFirstKlineTimestamp() {
        return this.firstKlineTimestamp;
    }
}
