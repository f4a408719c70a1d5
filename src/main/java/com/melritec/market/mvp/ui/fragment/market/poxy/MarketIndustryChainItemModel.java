/*
 * Holds the data for one industry-chain row in an Epoxy list and copies it onto a
 * MarketIndustryChainItemModelView when bound. Chained setters store the bean, counter id, stock
 * name, position name, position, industry id and type, and each setter calls onMutation() before
 * it writes. bind(view) pushes all seven fields to the view, while bind(view, previousModel)
 * pushes only those that differ from the model being replaced. equals and hashCode over the same
 * fields let Epoxy's diffing decide whether a row changed, and reset() returns the model to its
 * defaults for reuse.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.R;
import com.melritec.market.mvvm.entity.StockIndustryChainBean;

import org.jetbrains.annotations.Nullable;

// @formatter:off
public class MarketIndustryChainItemModel extends EpoxyModel<MarketIndustryChainItemModelView>
		implements GeneratedModel<MarketIndustryChainItemModelView>, MarketIndustryChainItemModelBuilder {
    /**
     * The four listeners are stored as given. equals and hashCode look only at whether each one is
     * null, so swapping one non-null listener for another does not make two models differ.
     */
    private OnModelBoundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> boundListener;
    private OnModelUnboundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> unboundListener;
    private OnModelVisibilityStateChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> visibilityStateListener;
    private OnModelVisibilityChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> visibilityListener;
    /**
     * type starts at 1, not 0, and reset() restores 1. A model whose type was never set binds type 1.
     */
    private int type = 1;

    /**
     * Returns the stored bean reference itself; the field it reads is declared just below.
     */
    @Nullable
    public StockIndustryChainBean getDataModel() {
        return dataModel;
    }

    /**
     * equals, hashCode and bind(view, previousModel) all rely on StockIndustryChainBean's own equals and hashCode. With
     * identity equality only, every fresh bean counts as changed and is pushed again.
     */
    private StockIndustryChainBean dataModel = null;
    /**
     * The remaining row fields default to null or 0. Each has a setter and a getter and is written
     * to the view by both bind methods.
     */
    private String counterId = null;
    private String stockName = null;
    private String positionName = null;
    private int position = 0;
    private int industryId = 0;

    /**
     * With no previous model of this class, this falls back to the full bind. Otherwise super.bind(view)
     * runs directly and only fields that differ are written, in the same order as bind(view).
     */
    @Override
    public void bind(MarketIndustryChainItemModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketIndustryChainItemModel)) {
            this.bind(object);
        } else {
            MarketIndustryChainItemModel that = (MarketIndustryChainItemModel)previousModel;
            // super.bind is called here instead of this.bind(object), because the latter would
            // write every field and make the change checks below pointless.
            super.bind(object);
            // Only the properties that changed since the previous model are pushed to the view.
            if (this.dataModel != null ? !this.dataModel.equals(that.dataModel) : that.dataModel != null) {
                object.setDataModel(this.dataModel);
            }
            if (this.positionName != null ? !this.positionName.equals(that.positionName) : that.positionName != null) {
                object.setPositionName(this.positionName);
            }
            // Ints are compared by value. For example, an industryId of 3 against a previous 3
            // skips setIndustryId, while 3 against a previous 4 writes 3.
            if (this.industryId != that.industryId) {
                object.setIndustryId(this.industryId);
            }
            if (this.type != that.type) {
                object.setType(this.type);
            }
            if (this.stockName != null ? !this.stockName.equals(that.stockName) : that.stockName != null) {
                object.setStockName(this.stockName);
            }
            if (this.counterId != null ? !this.counterId.equals(that.counterId) : that.counterId != null) {
                object.setCounterId(this.counterId);
            }
            if (this.position != that.position) {
                object.setPosition(this.position);
            }
        }

    }

    /**
     * The bound listener receives the adapter position. It runs after all props are on the view
     * but before afterPropsSet() is called on it.
     */
    @Override
    public void handlePostBind(MarketIndustryChainItemModelView object, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        object.afterPropsSet();
    }

    /**
     * Nothing is done before binding, and the holder and position go unused.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketIndustryChainItemModelView object, int position) {
    }

    /**
     * hide, show, layout, spanSizeOverride and the id overloads only delegate to EpoxyModel and
     * return this, so chained calls keep this subclass's type.
     */
    @Override
    public MarketIndustryChainItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public int getIndustryId() {
        return this.industryId;
    }

    @Override
    public MarketIndustryChainItemModel setIndustryId(int industryId) {
        this.onMutation();
        this.industryId = industryId;
        return this;
    }

    @Override
    public MarketIndustryChainItemModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel onBind(OnModelBoundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener) {
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public MarketIndustryChainItemModel onUnbind(OnModelUnboundListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    /**
     * Epoxy uses this resource unless layout(int) has set a different one.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_market_new_industry_chain_item_model;
    }

    @Override
    public MarketIndustryChainItemModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener) {
        this.onMutation();
        this.visibilityListener = listener;
        return this;
    }

    /**
     * The model's own listener hears the visibility change first, with this model as its first
     * argument, and EpoxyModel's handling runs afterwards.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIndustryChainItemModelView object) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketIndustryChainItemModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryChainItemModel, MarketIndustryChainItemModelView> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    /**
     * Always returns the whole span count. In a 4-span grid it returns 4, so unless a span-size
     * override is set the row sits alone.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketIndustryChainItemModelView object) {
        // The visibility state is passed unchanged to the listener before EpoxyModel's own
        // handling.
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public MarketIndustryChainItemModel setPosition(int position) {
        this.onMutation();
        this.position = position;
        return this;
    }

    @Override
    public MarketIndustryChainItemModel setPositionName(@Nullable String positionName) {
        this.onMutation();
        this.positionName = positionName;
        return this;
    }

    @Nullable
    public String getPositionName() {
        return this.positionName;
    }

    /**
     * Each field returns to its declared default: listeners and strings to null, position and
     * industryId to 0, and type to 1. Any new field needs its own reset here before super.reset().
     */
    @Override
    public MarketIndustryChainItemModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.type = 1;
        this.dataModel = null;
        this.counterId = null;
        this.stockName = null;
        this.positionName = null;
        this.position = 0;
        this.industryId = 0;
        super.reset();
        return this;
    }

    @Override
    public MarketIndustryChainItemModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketIndustryChainItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public MarketIndustryChainItemModel setStockName(@Nullable String stockName) {
        this.onMutation();
        this.stockName = stockName;
        return this;
    }

    @Nullable
    public String getStockName() {
        return this.stockName;
    }

    /**
     * type is compared, hashed and bound like the other ints. setType(0) is a distinct value from
     * the default 1.
     */
    @Override
    public MarketIndustryChainItemModel setType(int type) {
        this.onMutation();
        this.type = type;
        return this;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in this order: identity, class, EpoxyModel's state via super.equals, listener
        // presence, then each field. The first mismatch returns false.
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketIndustryChainItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketIndustryChainItemModel that = (MarketIndustryChainItemModel)o;
            // Listeners only count by whether they are set.
            if (this.boundListener != null != (that.boundListener != null)) {
                return false;
            } else if (this.unboundListener != null != (that.unboundListener != null)) {
                return false;
            } else if (this.visibilityStateListener != null != (that.visibilityStateListener != null)) {
                return false;
            } else if (this.visibilityListener != null != (that.visibilityListener != null)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (this.dataModel != null ? !this.dataModel.equals(that.dataModel) : that.dataModel != null) {
                return false;
            } else if (this.counterId != null ? this.counterId.equals(that.counterId) : that.counterId == null) {
                if (this.stockName != null ? this.stockName.equals(that.stockName) : that.stockName == null) {
                    if (this.positionName != null ? this.positionName.equals(that.positionName) : that.positionName == null) {
                        if (this.position != that.position) {
                            return false;
                        } else {
                            return this.industryId == that.industryId;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * The unbound listener fires only after super.unbind has run.
     */
    @Override
    public void unbind(MarketIndustryChainItemModelView object) {
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }

    }

    /**
     * Hashes the same inputs equals compares, counting each listener as 1 when set and 0 when not,
     * so equal models give equal hashes. For example, with no listeners set, each of the four
     * listener steps only multiplies the running value by 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + this.type;
        result = 31 * result + (this.dataModel != null ? this.dataModel.hashCode() : 0);
        result = 31 * result + (this.counterId != null ? this.counterId.hashCode() : 0);
        result = 31 * result + (this.stockName != null ? this.stockName.hashCode() : 0);
        result = 31 * result + (this.positionName != null ? this.positionName.hashCode() : 0);
        result = 31 * result + this.position;
        result = 31 * result + this.industryId;
        return result;
    }

    /**
     * Lists the row fields with their types but not the listeners, then appends EpoxyModel's own
     * string.
     */
    @Override
    public String toString() {
        return "MarketIndustryChainItemModelViewModel_{" + "type_Int=" + this.type + ", dataModel_StockIndustryChainBean=" + this.dataModel + ", counterId_String=" + this.counterId + ", stockName_String=" + this.stockName + ", positionName_String=" + this.positionName + ", position_Int=" + this.position + ", industryId_Int=" + this.industryId + "}" + super.toString();
    }

    /**
     * Writes the seven fields in a fixed order, bean first and position last, and the diffing bind
     * above repeats that order. Keep the two methods in step if either one changes.
     */
    @Override
    public void bind(MarketIndustryChainItemModelView object) {
        super.bind(object);
        object.setDataModel(this.dataModel);
        object.setPositionName(this.positionName);
        object.setIndustryId(this.industryId);
        object.setType(this.type);
        object.setStockName(this.stockName);
        object.setCounterId(this.counterId);
        object.setPosition(this.position);
    }

    @Override
    public MarketIndustryChainItemModel setCounterId(@Nullable String counterId) {
        this.onMutation();
        this.counterId = counterId;
        return this;
    }

    @Nullable
    public String getCounterId() {
        return this.counterId;
    }

    /**
     * The reference is stored as passed. Changes made later inside the bean do not go through
     * onMutation(), although equals compares whatever state the bean holds at that moment.
     */
    @Override
    public MarketIndustryChainItemModel setDataModel(@Nullable StockIndustryChainBean dataModel) {
        this.onMutation();
        this.dataModel = dataModel;
        return this;
    }
}
// @formatter:on
