/*
 * Epoxy model that builds a ProfileSearchArticlesView in code and feeds it a search keyword, a
 * read flag, a SearchArticle and an optional callback. Setters call onMutation and store values;
 * keyWord and item are also marked in assignedAttributes. bind pushes all four values to the view,
 * and the diffing bind pushes only those that differ from the previous model. equals and hashCode
 * compare keyWord and item by value and read directly, but the callback and listeners only by
 * whether they are set, which decides when Epoxy sees a change.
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
import com.melritec.libcomment.entity.SearchArticle;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileSearchArticlesViewModel extends EpoxyModel<ProfileSearchArticlesView> implements GeneratedModel<ProfileSearchArticlesView>, ProfileSearchArticlesViewModelBuilder {

    // Bits of the attributes that have been assigned (0: keyWord, 2: item)
    private final BitSet assignedAttributes = new BitSet(4);

    /**
     * Starts as null and goes back to null on reset; bind hands it to the view as held.
     */
    @NotNull
    private String keyWord;
    /**
     * Has no bit in assignedAttributes and stays false unless setRead is called.
     */
    private boolean read = false;
    @NotNull
    private SearchArticle item;


    /**
     * Passed to the view in bind and set to null on it in unbind. It is compared with other models
     * only by presence.
     */
    @Nullable
    private Function1<? super SearchArticle, Unit> callback = null;
    /**
     * Lifecycle listeners, fired by the hooks below and cleared by reset.
     */
    private OnModelBoundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> bindListener;
    private OnModelUnboundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> unbindListener;
    private OnModelVisibilityStateChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> visibilityListener;

    /**
     * Runs after binding: the bind listener sees the model, the view and the index, and then
     * afterPropsSet is called on the view.
     */
    @Override
    public void handlePostBind(ProfileSearchArticlesView object, int index) {
        if (bindListener != null) {
            bindListener.onModelBound(this, object, index);
        }

        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProfileSearchArticlesView object, int index) {

    }

    @Override
    public ProfileSearchArticlesViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel id(@androidx.annotation.Nullable CharSequence id, long r3) {
        super.id(id, r3);
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... other) {
        super.id(id, other);
        return this;
    }

    /**
     * Here withIds overrides the builder method, and the builder's id(Number[]) below routes to
     * it.
     */
    @Override
    public ProfileSearchArticlesViewModel withIds(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }


    @NotNull
    public SearchArticle getItem() {
        return item;
    }

    /**
     * Records bit 2 in assignedAttributes; setKeyWord does the same with bit 0, and reset clears
     * both. onMutation lets Epoxy reject the change if the model is already in a controller.
     */
    @Override
    public ProfileSearchArticlesViewModel setItem(@NotNull SearchArticle item) {
        assignedAttributes.set(2);
        onMutation();
        this.item = item;
        return this;
    }


    @Override
    public ProfileSearchArticlesViewModel setKeyWord(@NotNull String keyWord) {
        assignedAttributes.set(0);
        onMutation();
        this.keyWord = keyWord;
        return this;
    }

    @NotNull
    public String getKeyWord() {
        return keyWord;
    }


    /**
     * The view is built in buildView, so layout resources are refused here and in
     * getDefaultLayout.
     */
    @Override
    public ProfileSearchArticlesViewModel layout(@LayoutRes int arg1) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ProfileSearchArticlesViewModel onBind(OnModelBoundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener) {
        onMutation();
        this.bindListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProfileSearchArticlesViewModel onUnbind(OnModelUnboundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, ProfileSearchArticlesView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    /**
     * Returning 0 leaves Epoxy to choose a view type for this model class.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Always returns the full span count, so the row fills the grid width. With 2 spans it returns
     * 2.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public ProfileSearchArticlesViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, ProfileSearchArticlesView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }


    /**
     * Unlike keyWord and item, read sets no bit in assignedAttributes.
     */
    @Override
    public ProfileSearchArticlesViewModel setRead(boolean read) {
        onMutation();
        this.read = read;
        return this;
    }


    public boolean isRead() {
        return read;
    }


    /**
     * Returns every field, listeners and bits included, to its starting value before the base
     * reset, so a reused model keeps nothing from its last use.
     */
    @Override
    public ProfileSearchArticlesViewModel reset() {
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        assignedAttributes.clear();
        keyWord = null;
        read = false;
        item = null;
        callback = null;
        super.reset();
        return this;
    }


    @Override
    public ProfileSearchArticlesViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfileSearchArticlesViewModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * After the unbind listener runs, the view's callback is set to null so a recycled view does
     * not keep it.
     */
    @Override
    public void unbind(ProfileSearchArticlesView object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        object.setCallback(null);
    }


    /**
     * These builder entry points, like idLong and idLongs below, forward to the id overloads so
     * chains keep returning this model.
     */
    @Override
    public ProfileSearchArticlesViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id) {
        return id(id);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return withIds(ids);
    }

    @Override
    public ProfileSearchArticlesViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence[] other) {
        return id(id, other);
    }

    @Override
    public ProfileSearchArticlesViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence id, long r3) {
        return id(id, r3);
    }

    /**
     * Two models with the same keyWord, read and item but different non-null callbacks or
     * listeners are equal, so such a swap is not seen as a change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ProfileSearchArticlesViewModel))
            return false;
        if (!super.equals(o))
            return false;
        ProfileSearchArticlesViewModel that = (ProfileSearchArticlesViewModel) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }

        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            return false;
        }
        if (read != that.read) {
            return false;
        }

        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((callback == null) != (that.callback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals: keyWord and item add their own hash codes, while read and each set
        // callback or listener add 1 and an unset one adds 0. Each step is 31 * result + value.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
        result = 31 * result + (read ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (callback != null ? 1 : 0);
        return result;
    }

    @Override
    public ProfileSearchArticlesViewModelBuilder idLong(long id) {
        return id(id);
    }

    @Override
    public ProfileSearchArticlesViewModelBuilder idLongs(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // The callback and the listeners are left out of the text.
        return "ProfileSearchArticlesViewModel_{" +
                "keyWord_String=" + keyWord +
                ", read_Boolean=" + read +
                ", item_SearchArticle=" + item +
                "}" + super.toString();
    }

    /**
     * Full bind pushes all four values, with item set last, after keyWord, read and callback are
     * already on the view.
     */
    @Override
    public void bind(ProfileSearchArticlesView object) {
        super.bind(object);
        object.setKeyWord(keyWord);
        object.setRead(read);
        object.setCallback(callback);
        object.setItem(item);
    }

    /**
     * If the old model is another type, this falls back to a full bind. Otherwise each value is
     * pushed only if it changed: keyWord and item by equals, read by value, callback by presence.
     * For example, going from keyWord "a" to "b" with the same item calls only setKeyWord, and
     * swapping one non-null callback for another calls nothing.
     */
    @Override
    public void bind(ProfileSearchArticlesView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof ProfileSearchArticlesViewModel)) {
            bind(object);
            return;
        }
        ProfileSearchArticlesViewModel that = (ProfileSearchArticlesViewModel) previousModel;
        super.bind(object);
        if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
            object.setKeyWord(keyWord);
        }
        if (read != that.read) {
            object.setRead(read);
        }
        if ((callback == null) != (that.callback == null)) {
            object.setCallback(callback);
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            object.setItem(item);
        }
    }

    /**
     * The view gets full parent width and content height, with MarginLayoutParams so margins can
     * be set.
     */
    @Override
    public ProfileSearchArticlesView buildView(ViewGroup parent) {
        ProfileSearchArticlesView v = new ProfileSearchArticlesView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * Sets no assignedAttributes bit. Replacing one non-null callback with another leaves equals
     * and hashCode unchanged.
     */
    @Override
    public ProfileSearchArticlesViewModel setCallback(@Nullable Function1<? super SearchArticle, Unit> callback) {
        onMutation();
        this.callback = callback;
        return this;
    }


    @Nullable
    public Function1<? super SearchArticle, Unit> getCallback() {
        return callback;
    }
}
