/*
 * Epoxy model for the community search header. It builds on HeaderCommunityBaseModel and creates a
 * CommunityHeaderHolder for each row. Each setter first calls onMutation, then stores its value
 * and returns this, so calls can be chained. The id, layout, show and span overrides forward to
 * EpoxyModel and return the narrower type. Epoxy's bind, unbind and visibility callbacks are
 * passed on to the optional listeners kept here. equals and hashCode decide whether Epoxy treats
 * the model as changed: keyWord and the click listener count by value, while the four lifecycle
 * listeners count only by whether they are set.
 */
package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewParent;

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
import com.melritec.market.R;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

import org.jetbrains.annotations.Nullable;

@SuppressLint("NonConstantResourceId")
public class HeaderCommunityModel extends HeaderCommunityBaseModel
        implements GeneratedModel<CommunityHeaderHolder>,
        StockSearchItemModelBuilder2 {
    /**
     * Optional, and called after every bind with the adapter position; null means no call.
     */
    private OnModelBoundListener<HeaderCommunityModel, CommunityHeaderHolder> boundListener;
    /**
     * Optional, and called after the base class has finished unbinding the holder.
     */
    private OnModelUnboundListener<HeaderCommunityModel, CommunityHeaderHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityChangedListener;

    /**
     * Reads the click listener stored in the base class, which is null if none was set or after
     * reset.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return super.getClickListenerValue();
    }

    @Override
    public HeaderCommunityModel setClickListener(@Nullable View.OnClickListener listener) {
        // onMutation runs before the field is written, so Epoxy's check against changing a model
        // it has already taken can stop the call while the old value is still in place.
        onMutation();
        super.setClickListenerValue(listener);
        return this;
    }

    @Override
    public HeaderCommunityModel setClickListenerModel(@Nullable OnModelClickListener<HeaderCommunityModel, CommunityHeaderHolder> listener) {
        onMutation();
        // A null model listener clears the stored click listener instead of wrapping null.
        if (listener == null) {
            super.setClickListenerValue(null);
            return this;
        }
        // The wrapper hands this model and its holder to the listener on click
        super.setClickListenerValue(new WrappedEpoxyModelClickListener<>(listener));
        return this;
    }

    /**
     * Creates a view holder holder
     */
    @Override
    protected CommunityHeaderHolder createNewHolder(ViewParent parent) {
        // The parent is not used, and each call gives a new holder.
        return new CommunityHeaderHolder();
    }

    @Override
    public void handlePostBind(CommunityHeaderHolder holder, int position) {
        // Position is the value Epoxy passed to the bind; with no listener set, the bind ends
        // here.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * The spec of the layout.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout(int) has set a different resource on this model.
        return R.layout.item_header_search_community;
    }

    /**
     * Nothing is done before bind for this model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommunityHeaderHolder holderView, int position) {
    }

    @Override
    public HeaderCommunityModel hide() {
        super.hide();
        return this;
    }

    @Override
    public HeaderCommunityModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderCommunityModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderCommunityModel id(@androidx.annotation.Nullable CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public HeaderCommunityModel id(@androidx.annotation.Nullable CharSequence text, long otherId) {
        super.id(text, otherId);
        return this;
    }

    @Override
    public HeaderCommunityModel id(@androidx.annotation.Nullable CharSequence text, @androidx.annotation.Nullable CharSequence... other) {
        super.id(text, other);
        return this;
    }

    @Override
    public HeaderCommunityModel setId(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * EpoxyModel's signature returns EpoxyModel, so this delegates to setId, which records the
     * same ids and returns this model.
     */
    @Override
    public EpoxyModel<CommunityHeaderHolder> id(@androidx.annotation.Nullable Number... ids) {
        return setId(ids);
    }

    @Override
    public HeaderCommunityModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HeaderCommunityModel setOnBind(OnModelBoundListener<HeaderCommunityModel, CommunityHeaderHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public HeaderCommunityModel setOnUnbind(OnModelUnboundListener<HeaderCommunityModel, CommunityHeaderHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public HeaderCommunityModel setOnVisibilityChanged(OnModelVisibilityChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommunityHeaderHolder viewHolder) {
        if (visibilityChangedListener != null) {
            // The listener is told first, then the base class gets the same four numbers and the
            // holder.
            visibilityChangedListener.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
    }


    @Override
    public HeaderCommunityModel setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderCommunityModel, CommunityHeaderHolder> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int newState,CommunityHeaderHolder viewHolder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, viewHolder, newState);
        }
        super.onVisibilityStateChanged(newState,viewHolder);
    }

    @Override
    public HeaderCommunityModel reset() {
        // Subclass fields are cleared before super.reset(), so no listener, keyword or click
        // handler carries over from earlier use.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        keyWord = null;
        super.setClickListenerValue(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderCommunityModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderCommunityModel that = (HeaderCommunityModel) o;
        // Lifecycle listeners count only as set or unset, so a new lambda built on each pass does
        // not make the model look changed, and replacing one set listener with another leaves
        // equals true.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // keyWord is compared by value, and two null keywords match.
        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            return false;
        }
        // The click listener is compared with equals, so a different instance can make two
        // otherwise equal models differ.
        if (getClickListenerValue() != null ? !getClickListenerValue().equals(that.getClickListenerValue()) : that.getClickListenerValue() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field, with a set listener adding 1 and an
        // unset one 0. If the super hash is 0 and only boundListener is set, this step gives
        // 31*0+1 = 1 and the next gives 31*1+0 = 31.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // Matches the keyWord check in equals, so equal models hash alike.
        result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);

        result = 31 * result + (getClickListenerValue() != null ? getClickListenerValue().hashCode() : 0);
        return result;
    }

    @Override
    public HeaderCommunityModel show() {
        super.show();
        return this;
    }

    @Override
    public HeaderCommunityModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key) {
        // The builder-interface setId overloads each forward to the matching id overload, which
        // returns this model.
        return id(key);
    }

    @Override
    public StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public StockSearchItemModelBuilder2 setId(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        return id(key, secondaryKey);
    }

    @Override
    public HeaderCommunityModel setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Stores the callback in EpoxyModel; spanSizeOverride below routes through here, so both
        // names have the same effect.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel<CommunityHeaderHolder> spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return setSpanSizeOverride(spanSizeCallback);
    }

    @Override
    public StockSearchItemModelBuilder2 setId(long p0) {
        return id(p0);
    }

    @Override
    public StockSearchItemModelBuilder2 setId(long p0, long p1) {
        return id(p0,p1);
    }

    @Override
    public StockSearchItemModelBuilder2 setLayout(@LayoutRes int p0) {
        // Forwards to layout, so the resource replaces getDefaultLayout for this model.
        return layout(p0);
    }

    @Override
    public HeaderCommunityModel setKeyWord(String keyWord){
        // The keyword takes part in equals, hashCode and toString, so changing it marks the model
        // as mutated first.
        onMutation();
        this.keyWord = keyWord;
        return this;
    }

    public String getKeyWord(){
        return keyWord;
    }

    @Override
    public void unbind(CommunityHeaderHolder holder) {
        // The base unbind runs first, so the listener sees the holder after the base class is done
        // with it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Prints keyWord under the label title, then the click listener, then the base class's own
        // text.
        return "HeaderCommunityModel_{title=" + keyWord + ", click=" + getClickListenerValue() + "}" + super.toString();
    }

}
