package com.melritec.libcomment.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.entity.ShareListStockItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * This model builds ShareListDetailStockItemView in code rather than from a layout. Its equals,
 * hashCode and both bind paths must cover the same set of properties. A property added to only one
 * of them is either never pushed to the view or never detected as changed.
 */
public class ShareListDetailStockItemViewModel_ extends s_2<ShareListDetailStockItemView> implements b0_2<ShareListDetailStockItemView>, ShareListDetailStockItemViewModelBuilder {
    private u0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> clickListener;
    private z0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> unboundListener;
    private com.airbnb.epoxy.b1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityStateChangedListener;
    private a1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityChangedListener;
    @Nullable
    private Integer position = null;
    private boolean simpleType = false;
    private boolean industry = false;
    @Nullable
    private ShareListStockItem shareListStockItem = null;
    @Nullable
    private Article article = null;
    @Nullable
    private ArrayList<String> counterIds = null;
    private boolean addedWatch = false;
    @Nullable
    private ScrollSynchronizer syncScrollManager = null;
    @Nullable
    private Function1<? super Boolean, Unit> followCallback = null;

    // Binds only the properties that differ from the previously bound model.
    @Override
    public void M9(ShareListDetailStockItemView shareListDetailStockItemView, s_2 previousModel) {
        // A previous model of another type gives nothing to diff against, so every property is
        // bound in full.
        if (!(previousModel instanceof ShareListDetailStockItemViewModel_)) {
            L9(shareListDetailStockItemView);
            return;
        }
        ShareListDetailStockItemViewModel_ shareListDetailStockItemViewModel_ = (ShareListDetailStockItemViewModel_) previousModel;
        // Only the superclass part is bound in full here. This class's properties are pushed only
        // when they differ from the previous model.
        super.L9(shareListDetailStockItemView);
        Article article2 = this.article;
        if (article2 == null ? shareListDetailStockItemViewModel_.article != null : !article2.equals(shareListDetailStockItemViewModel_.article)) {
            shareListDetailStockItemView.setArticle(this.article);
        }
        Function1<? super Boolean, Unit> function1 = this.followCallback;
        // The callback is compared only by null versus non-null, matching equals. A different
        // non-null callback leaves the view holding the earlier one.
        if ((function1 == null) != (shareListDetailStockItemViewModel_.followCallback == null)) {
            shareListDetailStockItemView.setMFollowCallback(function1);
        }
        boolean industry2 = this.industry;
        if (industry2 != shareListDetailStockItemViewModel_.industry) {
            shareListDetailStockItemView.setIndustry(industry2);
        }
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        if (shareListStockItem2 == null ? shareListDetailStockItemViewModel_.shareListStockItem != null : !shareListStockItem2.equals(shareListDetailStockItemViewModel_.shareListStockItem)) {
            shareListDetailStockItemView.setShareListStockItem(this.shareListStockItem);
        }
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        if (scrollSynchronizer == null ? shareListDetailStockItemViewModel_.syncScrollManager != null : !scrollSynchronizer.equals(shareListDetailStockItemViewModel_.syncScrollManager)) {
            shareListDetailStockItemView.setMSyncScrollManager(this.syncScrollManager);
        }
        boolean addedWatch2 = this.addedWatch;
        if (addedWatch2 != shareListDetailStockItemViewModel_.addedWatch) {
            shareListDetailStockItemView.setAddedWatch(addedWatch2);
        }
        ArrayList<String> arrayList = this.counterIds;
        if (arrayList == null ? shareListDetailStockItemViewModel_.counterIds != null : !arrayList.equals(shareListDetailStockItemViewModel_.counterIds)) {
            shareListDetailStockItemView.setCounterIds(this.counterIds);
        }
        Integer num = this.position;
        if (num == null ? shareListDetailStockItemViewModel_.position != null : !num.equals(shareListDetailStockItemViewModel_.position)) {
            shareListDetailStockItemView.setPosition(this.position);
        }
        boolean simpleType2 = this.simpleType;
        if (simpleType2 != shareListDetailStockItemViewModel_.simpleType) {
            shareListDetailStockItemView.setSimpleType(simpleType2);
        }
    }

    @Override
    public ShareListDetailStockItemView O9(ViewGroup viewGroup) {
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's
        // width and sizes its height to its content.
        ShareListDetailStockItemView shareListDetailStockItemView = new ShareListDetailStockItemView(viewGroup.getContext());
        shareListDetailStockItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return shareListDetailStockItemView;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setCounterIds(@Nullable ArrayList<String> arrayList) {
        // Every setter calls ha() before writing its field. Keep this order when adding
        // properties.
        ha();
        this.counterIds = arrayList;
        return this;
    }

    @Nullable
    public ArrayList<String> getCounterIds() {
        return this.counterIds;
    }

    @Override
    public void c3(ShareListDetailStockItemView shareListDetailStockItemView, int i) {
        u0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.clickListener;
        if (listener != null) {
            listener.a(this, shareListDetailStockItemView, i);
        }
        // The click listener, if any, runs first. The view's own v0() call runs after it on every
        // invocation, including when no listener is set.
        shareListDetailStockItemView.v0();
    }

    @Override
    public void Q5(EpoxyViewHolder epoxyViewHolder, ShareListDetailStockItemView shareListDetailStockItemView, int i) {
    }

    @Override
    public ShareListDetailStockItemViewModel_ V9() {
        super.V9();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ Y9(long id, long id2) {
        super.Y9(id, id2);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKey(@androidx.annotation.Nullable CharSequence charSequence) {
        return Z9(charSequence);
    }

    @Override
    public ShareListDetailStockItemViewModel_ Z9(@androidx.annotation.Nullable CharSequence charSequence) {
        super.Z9(charSequence);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ aa(@androidx.annotation.Nullable CharSequence charSequence, long id) {
        super.aa(charSequence, id);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ ba(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence... charSequenceArr) {
        super.ba(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public s_2 ca(@androidx.annotation.Nullable Number[] numberArr) {
        return setIds(numberArr);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setIds(@androidx.annotation.Nullable Number... numberArr) {
        super.ca(numberArr);
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setIndustry(boolean industry) {
        ha();
        this.industry = industry;
        return this;
    }

    public boolean isIndustry() {
        return this.industry;
    }

    @Override
    @LayoutRes
    protected int P9() {
        // The view comes from O9, so there is no layout resource to return. Any path that asks for
        // one fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ShareListDetailStockItemViewModel_ fa(@LayoutRes int i) {
        // Setting a layout resource is rejected for the same reason, and the chain never continues
        // past this call.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ShareListDetailStockItemViewModel_ setFollowCallback(@Nullable Function1<? super Boolean, Unit> function1) {
        ha();
        this.followCallback = function1;
        return this;
    }

    @Nullable
    public Function1<? super Boolean, Unit> getFollowCallback() {
        return this.followCallback;
    }

    @Override
    public int S9(int i, int i2, int i3) {
        return i;
    }

    @Nullable
    public ScrollSynchronizer getSyncScrollManager() {
        return this.syncScrollManager;
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSyncScrollManager(@Nullable ScrollSynchronizer scrollSynchronizer) {
        ha();
        this.syncScrollManager = scrollSynchronizer;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setClickListener(u0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        ha();
        this.clickListener = listener;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setUnboundListener(z0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        ha();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setVisibilityChangedListener(a1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        ha();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void ka(float f, float f2, int i, int i2, ShareListDetailStockItemView shareListDetailStockItemView) {
        // The listener sees the values before the superclass handles them.
        a1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.a(this, shareListDetailStockItemView, f, f2, i, i2);
        }
        super.ka(f, f2, i, i2, shareListDetailStockItemView);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setVisibilityStateChangedListener(com.airbnb.epoxy.b1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener) {
        ha();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void la(int i, ShareListDetailStockItemView shareListDetailStockItemView) {
        // As in ka, the listener runs before the superclass handling.
        com.airbnb.epoxy.b1_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, shareListDetailStockItemView, i);
        }
        super.la(i, shareListDetailStockItemView);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setPosition(@Nullable Integer num) {
        ha();
        this.position = num;
        return this;
    }

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    /**
     * Every field returns to its declared default, including the listeners, so a model reused
     * after this call carries nothing from its earlier state. Add any new field here too.
     */
    @Override
    public ShareListDetailStockItemViewModel_ na() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.position = null;
        this.simpleType = false;
        this.industry = false;
        this.shareListStockItem = null;
        this.article = null;
        this.counterIds = null;
        this.addedWatch = false;
        this.syncScrollManager = null;
        this.followCallback = null;
        super.na();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKeys(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence[] charSequenceArr) {
        return ba(charSequence, charSequenceArr);
    }

    @Nullable
    public ShareListStockItem getShareListStockItem() {
        return this.shareListStockItem;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setKeyWithId(@androidx.annotation.Nullable CharSequence charSequence, long id) {
        return aa(charSequence, id);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setShareListStockItem(@Nullable ShareListStockItem shareListStockItem2) {
        ha();
        this.shareListStockItem = shareListStockItem2;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Superclass equality is checked first, so two models with equal fields can still differ
        // through state held in s_2.
        if (!(obj instanceof ShareListDetailStockItemViewModel_) || !super.equals(obj)) {
            return false;
        }
        ShareListDetailStockItemViewModel_ shareListDetailStockItemViewModel_ = (ShareListDetailStockItemViewModel_) obj;
        // Listeners count only by presence. Two models with different non-null listeners are
        // equal.
        if ((this.clickListener == null) != (shareListDetailStockItemViewModel_.clickListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (shareListDetailStockItemViewModel_.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (shareListDetailStockItemViewModel_.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (shareListDetailStockItemViewModel_.visibilityChangedListener == null)) {
            return false;
        }
        Integer num = this.position;
        if (num == null ? shareListDetailStockItemViewModel_.position != null : !num.equals(shareListDetailStockItemViewModel_.position)) {
            return false;
        }
        if (this.simpleType != shareListDetailStockItemViewModel_.simpleType) {
            return false;
        }
        if (this.industry != shareListDetailStockItemViewModel_.industry) {
            return false;
        }
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        if (shareListStockItem2 == null ? shareListDetailStockItemViewModel_.shareListStockItem != null : !shareListStockItem2.equals(shareListDetailStockItemViewModel_.shareListStockItem)) {
            return false;
        }
        Article article2 = this.article;
        if (article2 == null ? shareListDetailStockItemViewModel_.article != null : !article2.equals(shareListDetailStockItemViewModel_.article)) {
            return false;
        }
        ArrayList<String> arrayList = this.counterIds;
        if (arrayList == null ? shareListDetailStockItemViewModel_.counterIds != null : !arrayList.equals(shareListDetailStockItemViewModel_.counterIds)) {
            return false;
        }
        if (this.addedWatch != shareListDetailStockItemViewModel_.addedWatch) {
            return false;
        }
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        if (scrollSynchronizer == null ? shareListDetailStockItemViewModel_.syncScrollManager != null : !scrollSynchronizer.equals(shareListDetailStockItemViewModel_.syncScrollManager)) {
            return false;
        }
        // The follow callback counts only by presence, matching M9 and hashCode.
        if ((this.followCallback == null) != (shareListDetailStockItemViewModel_.followCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public ShareListDetailStockItemViewModel_ pa() {
        super.pa();
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModel_ qa(boolean visible) {
        super.qa(visible);
        return this;
    }

    @Override
    public int hashCode() {
        // Each listener adds only 1 or 0, so the hash stays consistent with the presence-only
        // checks in equals. For example, one set listener contributes 1 before the next multiply
        // by 31.
        int hashCode = ((((((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        Integer num = this.position;
        // Booleans add 1 or 0. For example, simpleType true and industry false contribute 1*31 + 0
        // before the following multiply.
        int hashCode2 = (((((hashCode + (num != null ? num.hashCode() : 0)) * 31) + (this.simpleType ? 1 : 0)) * 31) + (this.industry ? 1 : 0)) * 31;
        ShareListStockItem shareListStockItem2 = this.shareListStockItem;
        int hashCode3 = (hashCode2 + (shareListStockItem2 != null ? shareListStockItem2.hashCode() : 0)) * 31;
        Article article2 = this.article;
        int hashCode4 = (hashCode3 + (article2 != null ? article2.hashCode() : 0)) * 31;
        ArrayList<String> arrayList = this.counterIds;
        int hashCode5 = (((hashCode4 + (arrayList != null ? arrayList.hashCode() : 0)) * 31) + (this.addedWatch ? 1 : 0)) * 31;
        ScrollSynchronizer scrollSynchronizer = this.syncScrollManager;
        // The follow callback adds 1 when set and 0 when null. This keeps the hash in line with
        // equals, which ignores which callback it is.
        return ((hashCode5 + (scrollSynchronizer != null ? scrollSynchronizer.hashCode() : 0)) * 31) + (this.followCallback == null ? 0 : 1);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSimpleType(boolean simpleType) {
        ha();
        this.simpleType = simpleType;
        return this;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setId(long id) {
        return X9(id);
    }

    public boolean isSimpleType() {
        return this.simpleType;
    }

    @Override
    public ShareListDetailStockItemViewModelBuilder setIdPair(long id, long id2) {
        return Y9(id, id2);
    }

    @Override
    public ShareListDetailStockItemViewModel_ setSpanSizeOverride(@androidx.annotation.Nullable s_2.c callback) {
        super.sa(callback);
        return this;
    }

    @Override
    public void ta(ShareListDetailStockItemView shareListDetailStockItemView) {
        // After the unbound listener, the view's follow callback is cleared. A recycled view then
        // cannot call back into the row it showed before until L9 or M9 sets it again.
        super.ta(shareListDetailStockItemView);
        z0_2<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, shareListDetailStockItemView);
        }
        shareListDetailStockItemView.setMFollowCallback(null);
    }

    @Override
    public s_2 sa(@androidx.annotation.Nullable s_2.c callback) {
        return setSpanSizeOverride(callback);
    }

    @Override
    public String toString() {
        // The follow callback and listeners are not part of this text, so two different-looking
        // models can print the same.
        return "ShareListDetailStockItemViewModel_{position_Integer=" + this.position + ", simpleType_Boolean=" + this.simpleType + ", industry_Boolean=" + this.industry + ", shareListStockItem_ShareListStockItem=" + this.shareListStockItem + ", article_Article=" + this.article + ", counterIds_ArrayList=" + this.counterIds + ", addedWatch_Boolean=" + this.addedWatch + ", mSyncScrollManager_SyncScrollerManager=" + this.syncScrollManager + "}" + super.toString();
    }

    @Override
    public ShareListDetailStockItemViewModel_ setAddedWatch(boolean addedWatch) {
        ha();
        this.addedWatch = addedWatch;
        return this;
    }

    public boolean isAddedWatch() {
        return this.addedWatch;
    }

    @Nullable
    public Article getArticle() {
        return this.article;
    }

    @Override
    public ShareListDetailStockItemViewModel_ setArticle(@Nullable Article article2) {
        ha();
        this.article = article2;
        return this;
    }

    @Override
    public void L9(ShareListDetailStockItemView shareListDetailStockItemView) {
        // The superclass binds first, then every property is set on the view, including null
        // values and false flags, so nothing from a previous bind remains. The order matches M9.
        super.L9(shareListDetailStockItemView);
        shareListDetailStockItemView.setArticle(this.article);
        shareListDetailStockItemView.setMFollowCallback(this.followCallback);
        shareListDetailStockItemView.setIndustry(this.industry);
        shareListDetailStockItemView.setShareListStockItem(this.shareListStockItem);
        shareListDetailStockItemView.setMSyncScrollManager(this.syncScrollManager);
        shareListDetailStockItemView.setAddedWatch(this.addedWatch);
        shareListDetailStockItemView.setCounterIds(this.counterIds);
        shareListDetailStockItemView.setPosition(this.position);
        shareListDetailStockItemView.setSimpleType(this.simpleType);
    }
}
