/*
 * Epoxy model for TopicPostRewardView. It holds the enabled flag, the payment, a reward callback,
 * a page callback and a plain click listener, and copies them onto the view in bind. Epoxy runs
 * handlePostBind after bind; it calls the bound listener and then afterPropsSet, which sets the
 * reward text and the view's own tap handler, and that handler calls the reward callback only
 * while the view is enabled. unbind clears the view's click listener. equals and hashCode cover
 * enabled, both callbacks and the payment.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;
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
import com.melritec.libcomment.entity.TopicPayment;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link TopicPostRewardView}, built in code, as Epoxy generates it for {@link TopicPostRewardViewModelBuilder}. */
public class TopicPostRewardViewModel extends EpoxyModel<TopicPostRewardView> implements GeneratedModel<TopicPostRewardView>, TopicPostRewardViewModelBuilder {
    private OnModelBoundListener<TopicPostRewardViewModel, TopicPostRewardView> boundListener;
    private OnModelUnboundListener<TopicPostRewardViewModel, TopicPostRewardView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicPostRewardViewModel, TopicPostRewardView> visibilityStateListener;
    private OnModelVisibilityChangedListener<TopicPostRewardViewModel, TopicPostRewardView> visibilityListener;
    /**
     * Holds either a plain listener from setOnClickListener or a wrapped one from
     * setOnModelClickListener; both write this field, so the setter called last wins.
     */
    private View.OnClickListener clickListener;
    /**
     * Applied with View.setEnabled; the view's tap handler checks isEnabled at tap time and
     * ignores taps while it is false.
     */
    private boolean enabled;
    private Function0<Unit> onRewardClickListener;
    private Function1<? super Integer, Unit> onPageChangedListener;
    private TopicPayment payment;

    @Override
    public TopicPostRewardViewModel setEnabled(boolean enabled) {
        // onMutation lets Epoxy reject changes once the model has been added to a controller.
        onMutation();
        this.enabled = enabled;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnRewardClickListener(@Nullable Function0<Unit> onRewardClickListener) {
        onMutation();
        this.onRewardClickListener = onRewardClickListener;
        return this;
    }

    /**
     * The id overloads forward to EpoxyModel and return this so they chain with the setters.
     */
    @Override
    public TopicPostRewardViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnBindListener(OnModelBoundListener<TopicPostRewardViewModel, TopicPostRewardView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnClickListener(@Nullable View.OnClickListener listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicPostRewardViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicPostRewardViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicPostRewardViewModel, TopicPostRewardView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicPostRewardViewModel, TopicPostRewardView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnUnbindListener(OnModelUnboundListener<TopicPostRewardViewModel, TopicPostRewardView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnPageChangedListener(@Nullable Function1<? super Integer, Unit> onPageChangedListener) {
        onMutation();
        this.onPageChangedListener = onPageChangedListener;
        return this;
    }

    @Override
    public TopicPostRewardViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicPostRewardViewModel id(long key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicPostRewardViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public TopicPostRewardViewModel layout(@LayoutRes int layoutRes) {
        // Throws instead of storing a layout, because buildView always creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopicPostRewardViewModel setPayment(@Nullable TopicPayment payment) {
        onMutation();
        this.payment = payment;
        return this;
    }

    @Override
    public TopicPostRewardViewModel setOnModelClickListener(@Nullable OnModelClickListener<TopicPostRewardViewModel, TopicPostRewardView> listener) {
        onMutation();
        // A null listener clears the field; otherwise WrappedEpoxyModelClickListener adapts the
        // model click listener to a View.OnClickListener so that it fits the same field.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicPostRewardView buildView(ViewGroup parent) {
        // The view takes the parent's full width and is as tall as its text.
        TopicPostRewardView view = new TopicPostRewardView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicPostRewardView view) {
        super.bind(view);
        // Props are stored on the view first; the text and tap handler follow in afterPropsSet
        // from handlePostBind.
        view.setEnabled(enabled);
        view.setOnRewardClickListener(onRewardClickListener);
        view.setOnPageChangedListener(onPageChangedListener);
        view.setPayment(payment);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicPostRewardView view, int position) {
    }

    @Override
    public void handlePostBind(TopicPostRewardView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the new props before the text
        // and tap handler are set.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(TopicPostRewardView view) {
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
        // Dropping the click listener on unbind means a recycled view keeps no reference to this
        // model's listener until it is bound again.
        view.setOnClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicPostRewardView view) {
        // The model's listener runs first, then the default handling.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicPostRewardView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicPostRewardViewModel) || !super.equals(o)) return false;
        TopicPostRewardViewModel that = (TopicPostRewardViewModel) o;
        // clickListener takes no part in equality, so a model that differs only in its click
        // listener compares equal to the previous one.
        return Objects.equals(enabled, that.enabled) && Objects.equals(onRewardClickListener, that.onRewardClickListener) && Objects.equals(onPageChangedListener, that.onPageChangedListener) && Objects.equals(payment, that.payment);
    }

    @Override
    public int hashCode() {
        // With enabled false and every other prop null, Objects.hash gives 1268 (31 + 1237 for
        // Boolean.FALSE), times 31 three times for the three zeros, which is 37774988; that is
        // added to 31 times the base hash.
        return 31 * super.hashCode() + Objects.hash(enabled, onRewardClickListener, onPageChangedListener, payment);
    }
}
