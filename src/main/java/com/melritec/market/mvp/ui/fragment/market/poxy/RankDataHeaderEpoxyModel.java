/*
 * Epoxy model for a header holding two optional title strings that it applies to a
 * MarketRankDataHeaderPoxy. Each setter calls onMutation() first and returns the model for
 * chaining, and the with* methods forward to the id, layout and span overloads. A full bind sets
 * both titles on the view. A bind against a previous model of this class sets only the titles that
 * changed, and handlePostBind then runs the bound listener before the view's onPropsSet(). equals
 * and hashCode cover both titles plus whether each optional listener is set, and Epoxy's diffing
 * relies on them to spot changes.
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

import org.jetbrains.annotations.Nullable;

// @formatter:off
public class RankDataHeaderEpoxyModel
		extends EpoxyModel<MarketRankDataHeaderPoxy>
		implements GeneratedModel<MarketRankDataHeaderPoxy>, RankDataHeaderEpoxyModelBuilder {

	/**
	 * Set through setOnVisibilityStateChangedListener and invoked from handlePostBind with the
	 * bound position.
	 */
	private OnModelBoundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> boundListener;
	/**
	 * Set through setOnDetachedListener and invoked from unbind after the base class is done.
	 */
	private OnModelUnboundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> unboundListener;
	/**
	 * Set through setOnVisibilityChangedListener and invoked from onVisibilityStateChanged.
	 */
	private OnModelVisibilityStateChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> visibilityStateChangedListener;
	/**
	 * Set through setOnBoundsChangedListener and invoked from onVisibilityChanged.
	 */
	private OnModelVisibilityChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> visibilityChangedListener;
	/**
	 * Starts null and is passed to the view as is, so the view must accept a null title.
	 */
	@Nullable
	private String titleName1 = null;
	@Nullable
	private String titleName2 = null;

	@Override
	public RankDataHeaderEpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel id(@androidx.annotation.Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel id(@androidx.annotation.Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel id(@androidx.annotation.Nullable CharSequence key,
									   @androidx.annotation.Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel addIds(@androidx.annotation.Nullable Number... ids) {
		// The numbers are handed to EpoxyModel.id(Number...), which merges them into one id for
		// this model.
		super.id(ids);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel setOnVisibilityStateChangedListener(
			OnModelBoundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener) {
		// This setter fills boundListener, so its listener runs after binding rather than on
		// visibility changes.
		onMutation();
		this.boundListener = listener;
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel setOnDetachedListener(
			OnModelUnboundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener) {
		onMutation();
		this.unboundListener = listener;
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel setOnBoundsChangedListener(
			OnModelVisibilityChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener) {
		onMutation();
		this.visibilityChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
				   int visibleWidth, MarketRankDataHeaderPoxy object) {
		OnModelVisibilityChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener =
				visibilityChangedListener;
		if (listener != null) {
			// Argument order differs from this method's: the model, then the view, then percent
			// height, percent width, height and width.
			listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight,
					visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
				object);
	}

	@Override
	public RankDataHeaderEpoxyModel setOnVisibilityChangedListener(
			OnModelVisibilityStateChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener) {
		onMutation();
		this.visibilityStateChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, MarketRankDataHeaderPoxy object) {
		OnModelVisibilityStateChangedListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener =
				visibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	/**
	 * Clears all listeners and both titles before super.reset(), so the titles are null again
	 * afterwards.
	 */
	@Override
	public RankDataHeaderEpoxyModel reset() {
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		titleName1 = null;
		titleName2 = null;
		super.reset();
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel hide() {
		super.hide();
		return this;
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		// Used as the layout unless layout() or withLayout() sets another one.
		return R.layout.market_rank_card_header;
	}

	@Override
	public RankDataHeaderEpoxyModel show() {
		super.show();
		return this;
	}

	@Override
	public RankDataHeaderEpoxyModel show(boolean hidden) {
		super.show(hidden);
		return this;
	}

	@Override
	public int getSpanSize(int spanSize, int position, int totalSpanCount) {
		// Returns the incoming span unchanged and ignores position and totalSpanCount; for
		// example, a span of 1 in a 3-column grid stays 1.
		return spanSize;
	}

	@Override
	public RankDataHeaderEpoxyModel setSpanSizeLookup(
			@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
		super.spanSizeOverride(spanSizeLookup);
		return this;
	}

	@Nullable
	public String getTitleName1() {
		// Returns the stored title, which is null until set or after reset().
		return this.titleName1;
	}

	@Override
	public RankDataHeaderEpoxyModel setTitleName1(@Nullable String titleName1) {
		// Each setter calls onMutation() before writing the field, the same as the listener setters.
		this.onMutation();
		this.titleName1 = titleName1;
		return this;
	}

	@Nullable
	public String getTitleName2() {
		return this.titleName2;
	}

	@Override
	public RankDataHeaderEpoxyModel setTitleName2(@Nullable String titleName2) {
		this.onMutation();
		this.titleName2 = titleName2;
		return this;
	}

	@Override
	public void unbind(MarketRankDataHeaderPoxy object) {
		// The unbound listener runs after super.unbind(), unlike the visibility handlers, which call
		// the listener first.
		super.unbind(object);
		OnModelUnboundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener =
				unboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, object);
		}
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withIdString(
			@androidx.annotation.Nullable CharSequence key) {
		// Each with* method calls the matching id overload and returns this model typed as the
		// builder.
		return id(key);
	}

	@Override
	public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
		// The array form of id goes through addIds and ends in super.id(Number...).
		return addIds(ids);
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withIdStrings(@androidx.annotation.Nullable CharSequence key,
											 @androidx.annotation.Nullable CharSequence[]
													 otherKeys) {
		return id(key, otherKeys);
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withIdStringAndLong(@androidx.annotation.Nullable CharSequence key,
											 long id) {
		return id(key, id);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The instanceof check lets a subclass instance pass; super.equals then compares the
		// fields kept by EpoxyModel.
		if (!(o instanceof RankDataHeaderEpoxyModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		RankDataHeaderEpoxyModel that = (RankDataHeaderEpoxyModel) o;
		// Listeners are compared only by presence: a model with listener A and one with listener B
		// are equal here, while one with a listener and one without are not.
		if ((boundListener == null)
				!= (that.boundListener == null)) {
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
		// String.equals compares case-sensitively, and a null title matches only another null
		// title.
		if (titleName1 != null ? !titleName1.equals(that.titleName1) : that.titleName1 != null) {
			return false;
		}
		if (titleName2 != null ? !titleName2.equals(that.titleName2) : that.titleName2 != null) {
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
		result = 31 * result + (titleName1 != null ? titleName1.hashCode() : 0);
		// For example, with no listeners and both titles null every step adds 0, so the result is
		// super.hashCode() times 31 to the sixth power.
		result = 31 * result + (titleName2 != null ? titleName2.hashCode() : 0);
		return result;
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withIdLong(long id) {
		return id(id);
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withIdLongs(long id1, long id2) {
		return id(id1, id2);
	}

	@Override
	public RankDataHeaderEpoxyModelBuilder withLayout(@LayoutRes int layoutRes) {
		return layout(layoutRes);
	}

	@Override
	public EpoxyModel spanSizeOverride(
			@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
		return setSpanSizeLookup(spanSizeLookup);
	}

	@Override
	public String toString() {
		// The label in this text differs from the class name, so search logs for this label rather
		// than the class name.
		return "MarketRankDataHeaderPoxyModel_{" +
				"titleName1_String=" + titleName1 +
				", titleName2_String=" + titleName2 +
				"}" + super.toString();
	}

	@Override
	public void bind(MarketRankDataHeaderPoxy object) {
		super.bind(object);
		// titleName2 is applied before titleName1. bind(view, previousModel) keeps the same order, so a partial update
		// sets the titles in the same sequence as a full bind.
		object.setTitleName2(titleName2);
		object.setTitleName1(titleName1);
	}

	@Override
	public void bind(MarketRankDataHeaderPoxy object, EpoxyModel previousModel) {
		// A null or different-class previous model gives nothing to compare, so every title is set
		// by a full bind.
		if (!(previousModel instanceof RankDataHeaderEpoxyModel)) {
			bind(object);
			return;
		}

		RankDataHeaderEpoxyModel that = (RankDataHeaderEpoxyModel) previousModel;
		// super.bind(view) is called directly, so each title is pushed to the view only if it differs from
		// the previous model's value.
		super.bind(object);
		if (titleName2 != null ? !titleName2.equals(that.titleName2) : that.titleName2 != null) {
			object.setTitleName2(this.titleName2);
		}
		// A title is set only when it differs, so if both titles match the previous model the view
		// is not touched beyond super.bind.
		if (titleName1 != null ? !titleName1.equals(that.titleName1) : that.titleName1 != null) {
			object.setTitleName1(this.titleName1);
		}
	}

	@Override
	public void handlePostBind(MarketRankDataHeaderPoxy object, int position) {
		// The bound listener runs first, then onPropsSet() tells the view that this bind has
		// applied every prop.
		OnModelBoundListener<RankDataHeaderEpoxyModel, MarketRankDataHeaderPoxy> listener =
				boundListener;
		if (listener != null) {
			listener.onModelBound(this, object, position);
		}
		object.onPropsSet();
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, MarketRankDataHeaderPoxy object, int position) {
	}
}
