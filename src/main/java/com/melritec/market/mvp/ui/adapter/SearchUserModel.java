/*
 * Epoxy model for one user row in search results, using the item_search_user layout and a
 * BindingViewHolder over ItemSearchUserBinding. It carries the search keyword, the row position,
 * the SearchUser item and two Integer callbacks, one for item clicks and one for visibility, all
 * held in fields from SearchUserBaseModel. Each setter calls onMutation before writing and returns
 * this. The builder names id2, ids, layout2 and spanSizeOverride2 forward to the EpoxyModel
 * methods. Bind, unbind and visibility events go to the optional Epoxy listeners kept here, and
 * equals and hashCode decide whether Epoxy sees the row as changed.
 */
package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.SearchUser;
import com.melritec.market.R;
import com.melritec.market.databinding.ItemSearchUserBinding;
import com.melritec.market.mvvm.adapter.BindingViewHolder;

@SuppressLint("NonConstantResourceId")
public class SearchUserModel extends SearchUserBaseModel
        implements GeneratedModel<BindingViewHolder<ItemSearchUserBinding>>,
        SearchUserModelBuilder {
    /**
     * The four Epoxy lifecycle listeners may each be null, and equals counts only whether each one
     * is set.
     */
    private OnModelBoundListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> boundListener;
    private OnModelUnboundListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> unboundListener;
    private OnModelVisibilityStateChangedListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> visibilityStateListener;
    private OnModelVisibilityChangedListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> visibilityChangedListener;

    /**
     * Creates a view holder holder
     */
    @Override
    protected BindingViewHolder<ItemSearchUserBinding> createNewHolder(ViewParent parent) {
        // The parent is not used, and a new, empty holder is made for each row.
        return new BindingViewHolder<>();
    }

    @Override
    public void handlePostBind(BindingViewHolder<ItemSearchUserBinding> holder, int position) {
        if (boundListener != null) {
            // Called after every bind with the adapter position, but only when a listener is set.
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * The spec of the layout.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout or layout2 has set another resource on this model.
        return R.layout.item_search_user;
    }

    /**
     * Nothing is done before bind for this model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, BindingViewHolder<ItemSearchUserBinding> holderView, int position) {
    }

    @Override
    public SearchUserModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchUserModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchUserModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchUserModel id(@Nullable CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public SearchUserModel id(@Nullable CharSequence text, long otherId) {
        super.id(text, otherId);
        return this;
    }

    @Override
    public SearchUserModel id(@Nullable CharSequence text, @Nullable CharSequence... other) {
        super.id(text, other);
        return this;
    }

    @Override
    public SearchUserModelBuilder id2(@Nullable CharSequence text) {
        return id(text);
    }

    @Override
    public EpoxyModel<BindingViewHolder<ItemSearchUserBinding>> id(@Nullable Number... ids) {
        // The EpoxyModel signature returns EpoxyModel, so this delegates to ids, which records the
        // numbers and returns this model.
        return ids(ids);
    }

    @Override
    public SearchUserModel ids(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchUserModelBuilder id2(@Nullable CharSequence text, @Nullable CharSequence... other) {
        return id(text, other);
    }

    @Override
    public SearchUserModelBuilder id2(@Nullable CharSequence text, long otherId) {
        return id(text, otherId);
    }

    @Override
    public SearchUserModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchUserModel onBind(OnModelBoundListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public SearchUserModel onUnbind(OnModelUnboundListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public SearchUserModel onVisibilityChanged(OnModelVisibilityChangedListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BindingViewHolder<ItemSearchUserBinding> viewHolder) {
        if (visibilityChangedListener != null) {
            // The listener is told first, then the base class gets the same four values and the
            // holder.
            visibilityChangedListener.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
    }


    @Override
    public SearchUserModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchUserModel, BindingViewHolder<ItemSearchUserBinding>> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int newState,BindingViewHolder<ItemSearchUserBinding> viewHolder) {
        if (visibilityStateListener != null) {
            // The listener gets the new state before the base class handles it.
            visibilityStateListener.onVisibilityStateChanged(this, viewHolder, newState);
        }
        super.onVisibilityStateChanged(newState,viewHolder);
    }

    @Override
    public SearchUserModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        keyWord = null;
        // Position goes back to 0, so a reset model matches one whose position was set to 0.
        super.setPositionValue(0);
        // Both callbacks and the item are cleared with the other fields before super.reset(), so
        // nothing carries over from earlier use.
        itemClickListener = null;
        visibilityListener = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchUserModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchUserModel that = (SearchUserModel) o;
        // Lifecycle listeners count only by presence, so a new lambda on each build does not make
        // the row look changed.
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
        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            return false;
        }
        // Position is compared as an int, so the same user at another index counts as a different
        // model.
        if (getPositionValue() != that.getPositionValue()) {
            return false;
        }
        // The callbacks and the item are compared with equals, so whether a new instance matches
        // the old one depends on that class's equals.
        if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
            return false;
        }
        if (visibilityListener != null ? !visibilityListener.equals(that.visibilityListener) : that.visibilityListener != null) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
        // Position is added directly. With a running result of 2 and position 3, this gives 31*2+3
        // = 65.
        result = 31 * result + getPositionValue();
        result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
        result = 31 * result + (visibilityListener != null ? visibilityListener.hashCode() : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public SearchUserModel setKeyWord(String keyWord){
        // The keyword counts in equals and hashCode, so the mutation check runs before it is
        // stored.
        onMutation();
        this.keyWord = keyWord;
        return this;
    }

    @Override
    public SearchUserModel setPosition(int position){
        // Writes through the base class setter, and getPosition reads it back the same way.
        onMutation();
        super.setPositionValue(position);
        return this;
    }

    @Override
    public SearchUserModel setItemClickListener(CallbackHolder.BitmapCallback<Integer> callback){
        // Replacing this callback with another instance can change equals, because it is compared
        // by value.
        onMutation();
        this.itemClickListener = callback;
        return this;
    }

    @Override
    public SearchUserModel setVisibilityListener(CallbackHolder.BitmapCallback<Integer> callback){
        onMutation();
        this.visibilityListener = callback;
        return this;
    }

    @Override
    public SearchUserModel setItem(SearchUser item){
        // The item counts in equals and hashCode, so a new SearchUser value makes the row differ.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SearchUserModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchUserModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchUserModelBuilder id2(long p0) {
        // The long id2 overloads forward to id and return this model.
        return id(p0);
    }

    @Override
    public SearchUserModelBuilder id2(long p0, long p1) {
        return id(p0,p1);
    }

    @Override
    public SearchUserModel spanSizeOverride2(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // spanSizeOverride below routes through here, so both names store the same callback in
        // EpoxyModel.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel<BindingViewHolder<ItemSearchUserBinding>> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return spanSizeOverride2(spanSizeCallback);
    }

    @Override
    public SearchUserModelBuilder layout2(@LayoutRes int p0) {
        // Forwards to layout, which replaces getDefaultLayout for this model.
        return layout(p0);
    }

    @Override
    public void unbind(BindingViewHolder<ItemSearchUserBinding> holder) {
        // The base unbind runs first, so the listener sees the holder after the base class is done
        // with it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        // Lists the keyword, position, both callbacks and the item, followed by the base class's
        // own text.
        return "SearchUserModel_{keyWord=" + keyWord + ", position=" + getPositionValue() + ", itemClickListenner=" + itemClickListener
                + ", visivilityChangeed=" + visibilityListener + ", item=" + item + "}" + super.toString();
    }

    /**
     * These getters return the stored values as they are; after reset each is null except
     * position, which reads 0.
     */
    public String getKeyWordValue(){
        return this.keyWord;
    }

    public int getPosition(){
        return super.getPositionValue();
    }

    public CallbackHolder.BitmapCallback<Integer> getItemClickListener(){
        return this.itemClickListener;
    }

    public CallbackHolder.BitmapCallback<Integer> getVisibilityListener(){
        return this.visibilityListener;
    }

    public SearchUser getItem(){
        return this.item;
    }
}
