/*
 * Epoxy model that holds a list of IndustrialChainModel and pushes it onto a
 * MarketIndustryChainModelView. Its setters mark a change with onMutation() before storing a
 * value, and they return the model so calls can be chained; the builder-style with* methods
 * forward to the id, layout and span overloads. A full bind hands the list to the view. A bind
 * against a previous model of this class hands it over only when the lists differ, and
 * handlePostBind then runs the bound listener before the view's onPropsSet(). equals and hashCode
 * cover the list and only whether each of the four optional listeners is set, and Epoxy uses them
 * to decide whether a model changed.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.R;
import com.melritec.market.mvvm.entity.IndustrialChainModel;

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// @formatter:off
public class IndustryChainEpoxyModel
		extends EpoxyModel<MarketIndustryChainModelView>
		implements GeneratedModel<MarketIndustryChainModelView>, IndustryChainEpoxyModelBuilder {

	// Bit 0 marks that itemList has been set
	private final BitSet changedFlags = new BitSet(1);
	/**
	 * Stored by setOnVisibilityStateChangedListener and called from handlePostBind with the
	 * adapter position, after the props are applied.
	 */
	private OnModelBoundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> boundListener;
	/**
	 * Stored by setOnDetachedListener and called from unbind.
	 */
	private OnModelUnboundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> unboundListener;
	/**
	 * Stored by setOnVisibilityChangedListener and called from onVisibilityStateChanged with the
	 * new state.
	 */
	private OnModelVisibilityStateChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> visibilityStateChangedListener;
	/**
	 * Stored by setOnBoundsChangedListener and called from onVisibilityChanged with the visible
	 * sizes.
	 */
	private OnModelVisibilityChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> visibilityChangedListener;
	/**
	 * reset() sets this back to null, so equals, hashCode, toString and bind(view, previousModel) all check for null before
	 * using it.
	 */
	@NotNull
	private List<IndustrialChainModel> itemList;

	@Override
	public IndustryChainEpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel addIds(@Nullable Number... ids) {
		// The varargs numbers go to EpoxyModel.id(Number...), which combines them into this
		// model's single id.
		super.id(ids);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel setItemList(@NotNull List<IndustrialChainModel> itemList) {
		// The flag is set and onMutation() runs before the field is written, so Epoxy can check
		// the model before its state changes.
		changedFlags.set(0);
		onMutation();
		this.itemList = itemList;
		return this;
	}

	@NotNull
	public List<IndustrialChainModel> getItemList() {
		return itemList;
	}

	@Override
	public IndustryChainEpoxyModel layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public IndustryChainEpoxyModel setOnVisibilityStateChangedListener(OnModelBoundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener) {
		// This setter fills boundListener, so the listener it receives runs from handlePostBind,
		// not from either visibility callback.
		onMutation();
		this.boundListener = listener;
		return this;
	}

	@Override
	public IndustryChainEpoxyModel setOnDetachedListener(OnModelUnboundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener) {
		onMutation();
		this.unboundListener = listener;
		return this;
	}

	@Override
	public IndustryChainEpoxyModel setOnBoundsChangedListener(OnModelVisibilityChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener) {
		onMutation();
		this.visibilityChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIndustryChainModelView object) {
		OnModelVisibilityChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener = visibilityChangedListener;
		if (listener != null) {
			// The listener gets the model first, then the view and the four measures in the order
			// percent height, percent width, height, width, while this method takes the view last.
			listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public IndustryChainEpoxyModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener) {
		onMutation();
		this.visibilityStateChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, MarketIndustryChainModelView object) {
		OnModelVisibilityStateChangedListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener = visibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		return R.layout.market_industry_chain_epoxy_view;
	}

	@Override
	public IndustryChainEpoxyModel reset() {
		// Drops all four listeners, the change flags and the list before super.reset(), leaving
		// itemList null.
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		changedFlags.clear();
		itemList = null;
		super.reset();
		return this;
	}

	@Override
	public IndustryChainEpoxyModel hide() {
		super.hide();
		return this;
	}

	@Override
	public IndustryChainEpoxyModel show() {
		super.show();
		return this;
	}

	@Override
	public IndustryChainEpoxyModel show(boolean hidden) {
		super.show(hidden);
		return this;
	}

	@Override
	public int getSpanSize(int spanSize, int position, int totalSpanCount) {
		// Returns the requested span unchanged and ignores position and totalSpanCount; for
		// example, a span of 2 in a 4-column grid stays 2.
		return spanSize;
	}

	@Override
	public IndustryChainEpoxyModel setSpanSizeLookup(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
		super.spanSizeOverride(spanSizeLookup);
		return this;
	}

	@Override
	public void unbind(MarketIndustryChainModelView object) {
		// The unbound listener runs after super.unbind(), the reverse of the visibility handlers,
		// where the listener comes first.
		super.unbind(object);
		OnModelUnboundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener = unboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, object);
		}
	}

	@Override
	public IndustryChainEpoxyModelBuilder withIdString(@Nullable CharSequence key) {
		// The with* builder methods delegate to the matching id or layout overload, so each still
		// returns this same model.
		return id(key);
	}

	@Override
	public EpoxyModel id(@Nullable Number[] ids) {
		return addIds(ids);
	}

	@Override
	public IndustryChainEpoxyModelBuilder withIdStrings(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
		return id(key, otherKeys);
	}

	@Override
	public IndustryChainEpoxyModelBuilder withIdStringAndLong(@Nullable CharSequence key, long id) {
		return id(key, id);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The instanceof check lets a subclass instance pass; super.equals then compares the
		// fields kept by EpoxyModel.
		if (!(o instanceof IndustryChainEpoxyModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		IndustryChainEpoxyModel that = (IndustryChainEpoxyModel) o;
		// Listeners count only by presence, so two models holding different listener objects still
		// compare equal, and replacing one listener with another does not count as a change.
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
		// List.equals compares element by element in order, and a null list equals only another
		// null list.
		if (itemList != null ? !itemList.equals(that.itemList) : that.itemList != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Listeners only count by whether they are set
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		// For example, with no listeners and a null list every step adds 0, so the result is
		// super.hashCode() times 31 to the fifth power.
		result = 31 * result + (itemList != null ? itemList.hashCode() : 0);
		return result;
	}

	@Override
	public IndustryChainEpoxyModelBuilder withIdLong(long id) {
		return id(id);
	}

	@Override
	public IndustryChainEpoxyModelBuilder withIdLongs(long id1, long id2) {
		return id(id1, id2);
	}

	@Override
	public IndustryChainEpoxyModelBuilder withLayout(@LayoutRes int layoutRes) {
		return layout(layoutRes);
	}

	@Override
	public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
		return setSpanSizeLookup(spanSizeLookup);
	}

	@Override
	public String toString() {
		return "MarketIndustryChainModelViewModel_{" +
				"itemList_List=" + itemList +
				"}" + super.toString();
	}

	@Override
	public void bind(MarketIndustryChainModelView object) {
		super.bind(object);
		// The view receives this model's list reference as it is, which can be null after reset().
		object.setItemList(itemList);
	}

	@Override
	public void bind(MarketIndustryChainModelView object, EpoxyModel previousModel) {
		// With a null or different-class previous model there is nothing to diff against, so a
		// full bind runs.
		if (!(previousModel instanceof IndustryChainEpoxyModel)) {
			bind(object);
			return;
		}

		IndustryChainEpoxyModel that = (IndustryChainEpoxyModel) previousModel;
		// super.bind(view) is called here instead of bind(view), so setItemList runs only when the list differs.
		super.bind(object);
		if (itemList != null ? !itemList.equals(that.itemList) : that.itemList != null) {
			object.setItemList(itemList);
		}
	}

	@Override
	public void handlePostBind(MarketIndustryChainModelView object, int position) {
		// The bound listener runs first, then onPropsSet() tells the view that all its props have
		// been applied for this bind.
		OnModelBoundListener<IndustryChainEpoxyModel, MarketIndustryChainModelView> listener = boundListener;
		if (listener != null) {
			listener.onModelBound(this, object, position);
		}
		object.onPropsSet();
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, MarketIndustryChainModelView object, int position) {
	}
}
