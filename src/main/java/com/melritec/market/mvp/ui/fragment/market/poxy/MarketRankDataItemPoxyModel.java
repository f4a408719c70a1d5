/*
 * Describes one rank row for an Epoxy list, inflated from item_market_rank_data. It carries a rank
 * item, a section tag, a position, a list of ids and a click callback that takes a String. The
 * setters store these props. bind(view) sends all of them to a MarketRankDataItemPoxy, and
 * bind(view, previousModel) sends only those that changed since the previous model bound there.
 * After either bind, handlePostBind() runs the bound listener and then afterPropsSet() on the
 * view; unbind() runs the unbound listener and then removes the view's click callback.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankItemData;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankSecTag;

import java.util.ArrayList;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each builder method returns this so calls can be chained, and every prop setter calls
 * onMutation() before storing its value.
 */
public class MarketRankDataItemPoxyModel extends EpoxyModel<MarketRankDataItemPoxy> implements GeneratedModel<MarketRankDataItemPoxy>, MarketRankDataItemPoxyModelBuilder {
    /**
     * Called from handlePostBind(). For this and the three listeners below, equals() and
     * hashCode() only count whether the field is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> onModelBoundListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> onModelUnboundListener_EpoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> onModelVisibilityStateChangedListener_EpoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> onModelVisibilityChangedListener_EpoxyGeneratedModel;
    // Bit 3 marks that counterIds was set
    private final BitSet setFlags = new BitSet(5);
    /**
     * Compared with equals() in both equals() and the partial bind, so the item type's own
     * equals() decides when the view is updated.
     */
    @Nullable
    private MarketRankItemData rankBean = null;

    /**
     * Sent to setRankTag(), using the same null-aware equals() rule as rankBean.
     */
    @Nullable
    private MarketRankSecTag rankTag = null;

    /**
     * Row position prop sent to setPosition(). It is stored on the model and is separate from the
     * position Epoxy passes to handlePreBind() and getSpanSize().
     */
    private int position = 0;

    /**
     * Returns null until counterIds() has been called, and again after reset().
     */
    @NotNull
    public ArrayList<String> getCounterIds() {
        return counterIds;
    }

    /**
     * Epoxy calls this after bind: the listener gets the data index, then afterPropsSet() runs, so
     * the view handles its props only after this bind's setters have run.
     */
    @Override
    public void handlePostBind(MarketRankDataItemPoxy _object, int _dataIndex) {
        if(this.onModelBoundListener_EpoxyGeneratedModel != null) {
            this.onModelBoundListener_EpoxyGeneratedModel.onModelBound(this, _object, _dataIndex);
        }
        _object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder _holder, MarketRankDataItemPoxy _object, int position) {
        //Unused
    }

    @Override
    public MarketRankDataItemPoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(long _i) {
        super.id(_i);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(long _i, long _j) {
        super.id(_i, _j);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(@androidx.annotation.Nullable CharSequence _key) {
        super.id(_key);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(@androidx.annotation.Nullable CharSequence _key, long _value) {
        super.id(_key, _value);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(@androidx.annotation.Nullable CharSequence _key, @androidx.annotation.Nullable CharSequence... _keys) {
        super.id(_key, _keys);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel id(@androidx.annotation.Nullable Number... _values) {
        super.id(_values);
        return this;
    }

    /**
     * Unlike the view-less model, a layout id passed here is forwarded to super.layout(). layout()
     * delegates here.
     */
    @Override
    public MarketRankDataItemPoxyModel layout(@LayoutRes int _layoutRes) {
        super.layout(_layoutRes);
        return this;
    }

    /**
     * Switching between no listener and a listener changes equals() and hashCode(); replacing one
     * listener with another does not.
     */
    @Override
    public MarketRankDataItemPoxyModel onBind(com.airbnb.epoxy.OnModelBoundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener) {
        this.onMutation();
        this.onModelBoundListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel onUnbind(OnModelUnboundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener) {
        this.onMutation();
        this.onModelUnboundListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener sees the visibility numbers before the base class handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketRankDataItemPoxy view) {
        if(this.onModelVisibilityChangedListener_EpoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * This is the layout used when layout() or layout() is not called.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_market_rank_data;
    }

    @Override
    public MarketRankDataItemPoxyModel onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    /**
     * As in onVisibilityChanged(), the listener runs before the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketRankDataItemPoxy object) {
        if(this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Sets no flag bit; only counterIds() writes to setFlags.
     */
    @Override
    public MarketRankDataItemPoxyModel position(int value) {
        this.onMutation();
        this.position = value;
        return this;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns all spans, so in a grid the row is full width.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * null is accepted and is sent to the view like any other value.
     */
    @Override
    public MarketRankDataItemPoxyModel rankBean(@Nullable MarketRankItemData value) {
        this.onMutation();
        this.rankBean = value;
        return this;
    }

    @Nullable
    public MarketRankItemData getRankBean() {
        return this.rankBean;
    }

    @Override
    public MarketRankDataItemPoxyModel rankTag(@Nullable MarketRankSecTag value) {
        this.onMutation();
        this.rankTag = value;
        return this;
    }

    @Nullable
    public MarketRankSecTag getRankTag() {
        return this.rankTag;
    }

    /**
     * Resets every prop, including clickItemCallback and counterIds, to null or 0 and clears
     * setFlags before super.reset().
     */
    @Override
    public MarketRankDataItemPoxyModel reset() {
        this.onModelBoundListener_EpoxyGeneratedModel = null;
        this.onModelUnboundListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = null;
        this.setFlags.clear();
        this.rankBean = null;
        this.rankTag = null;
        this.position = 0;
        this.counterIds = null;
        this.clickItemCallback = null;
        super.reset();
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketRankDataItemPoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback _spanSizeOverride) {
        super.spanSizeOverride(_spanSizeOverride);
        return this;
    }

    /**
     * Base unbind runs, then the listener, then the view's callback is set to null. A recycled
     * view therefore holds no callback from this model until a bind supplies the next one.
     */
    @Override
    public void unbind(MarketRankDataItemPoxy object) {
        super.unbind(object);
        if (this.onModelUnboundListener_EpoxyGeneratedModel != null) {
            this.onModelUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickItemCallback(null);
    }

    /**
     * clickItemCallback, like the listeners, counts only as null or non-null. rankBean, rankTag
     * and counterIds use equals() with null handling, and position uses ==.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof MarketRankDataItemPoxyModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            MarketRankDataItemPoxyModel that = (MarketRankDataItemPoxyModel)o;
            if((this.onModelBoundListener_EpoxyGeneratedModel == null) ^ (that.onModelBoundListener_EpoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelUnboundListener_EpoxyGeneratedModel == null) ^ (that.onModelUnboundListener_EpoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null) ^ (that.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityChangedListener_EpoxyGeneratedModel == null) ^ (that.onModelVisibilityChangedListener_EpoxyGeneratedModel == null)) {
                return false;
            } else {
                if(this.rankBean != null) {
                    if(!this.rankBean.equals(that.rankBean)) {
                        return false;
                    }
                } else if(that.rankBean != null) {
                    return false;
                }

                if(this.rankTag != null) {
                    if(!this.rankTag.equals(that.rankTag)) {
                        return false;
                    }
                } else if(that.rankTag != null) {
                    return false;
                }

                if(this.position != that.position) {
                    return false;
                } else {
                    if(this.counterIds != null) {
                        if(!this.counterIds.equals(that.counterIds)) {
                            return false;
                        }
                    } else if(that.counterIds != null) {
                        return false;
                    }

                    // Last check: models that pass every other check are equal unless exactly one
                    // of them has a callback.
                    return (this.clickItemCallback == null) ^ (that.clickItemCallback == null) ? false : true;
                }
            }
        }
    }

    /**
     * Uses the same fields and the same null-only treatment of the callback and listeners as
     * equals(), so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_EpoxyGeneratedModel == null?0:1);
        result = 31 * result + (this.onModelUnboundListener_EpoxyGeneratedModel == null?0:1);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null?0:1);
        result = 31 * result + (this.onModelVisibilityChangedListener_EpoxyGeneratedModel == null?0:1);
        result = 31 * result + (this.rankBean != null?this.rankBean.hashCode():0);
        result = 31 * result + (this.rankTag != null?this.rankTag.hashCode():0);
        result = 31 * result + this.position;
        result = 31 * result + (this.counterIds != null?this.counterIds.hashCode():0);
        // Adds 1 for any non-null callback, whichever function it is.
        result = 31 * result + (this.clickItemCallback == null?0:1);
        return result;
    }

    @Override
    public String toString() {
        // clickItemCallback and the listeners are left out.
        return "MarketRankDataItemPoxyModel_{rankBean_MarketRankItemData=" + this.rankBean + ", rankTag_MarketRankSecTag=" + this.rankTag + ", position_Int=" + this.position + ", counterIds_ArrayList=" + this.counterIds + "}" + super.toString();
    }

    /**
     * Full bind. It uses the same order as bind(view, previousModel): rankBean, callback, rankTag, counterIds, position.
     */
    @Override
    public void bind(MarketRankDataItemPoxy object) {
        super.bind(object);
        object.setRankBean(this.rankBean);
        // Sent even when null, so the view ends up holding exactly this model's callback.
        object.setClickItemCallback(this.clickItemCallback);
        object.setRankTag(this.rankTag);
        object.setCounterIds(this.counterIds);
        // position is set last, after the other props.
        object.setPosition(this.position);
    }

    /**
     * Partial bind against the previously bound model. If the previous model is of another type,
     * bind(view) runs instead.
     */
    @Override
    public void bind(MarketRankDataItemPoxy object, EpoxyModel previousModel) {
        if(!(previousModel instanceof MarketRankDataItemPoxyModel)) {
            // A previous model of another type gives no values to compare against.
            this.bind(object);
        } else {
            MarketRankDataItemPoxyModel that = (MarketRankDataItemPoxyModel)previousModel;
            super.bind(object);
            // A prop is sent when the values differ by equals(), and a change between null and
            // non-null counts as a difference; rankTag and counterIds follow the same rule.
            if(this.rankBean != null) {
                if(!this.rankBean.equals(that.rankBean)) {
                    object.setRankBean(this.rankBean);
                }
            } else if(that.rankBean != null) {
                object.setRankBean(this.rankBean);
            }

            // Matches equals(): the callback is sent only when one model has it and the other does
            // not, so with both non-null the view keeps the callback it already holds.
            if((this.clickItemCallback == null) ^ (that.clickItemCallback == null)) {
                object.setClickItemCallback(this.clickItemCallback);
            }

            if(this.rankTag != null) {
                if(!this.rankTag.equals(that.rankTag)) {
                    object.setRankTag(this.rankTag);
                }
            } else if(that.rankTag != null) {
                object.setRankTag(this.rankTag);
            }

            if(this.counterIds != null) {
                if(!this.counterIds.equals(that.counterIds)) {
                    object.setCounterIds(this.counterIds);
                }
            } else if(that.counterIds != null) {
                object.setCounterIds(this.counterIds);
            }

            // Plain int comparison; for example, binding 3 after 3 sends nothing.
            if(this.position != that.position) {
                object.setPosition(this.position);
            }

        }
    }

    /**
     * Takes any Function1 of String, or null. unbind() later sets the view's callback to null.
     */
    @Override
    public MarketRankDataItemPoxyModel clickItemCallback(@Nullable Function1<? super String, Unit> value) {
        this.onMutation();
        this.clickItemCallback = value;
        return this;
    }

    @Nullable
    public Function1<? super String, Unit> getClickItemCallback() {
        return this.clickItemCallback;
    }

    /**
     * Only checked for null in equals(), hashCode() and the partial bind.
     */
    @Nullable
    private Function1<? super String, Unit> clickItemCallback = null;
    /**
     * Has no initializer, so it is null until counterIds() runs.
     */
    @NotNull
    private ArrayList<String> counterIds;

    /**
     * The list is kept by reference, so later changes to it also change what equals() and bind(view, previousModel)
     * compare.
     */
    @Override
    public MarketRankDataItemPoxyModel counterIds(@NotNull ArrayList<String> value) {
        this.setFlags.set(3);
        this.onMutation();
        this.counterIds = value;
        return this;
    }

}
