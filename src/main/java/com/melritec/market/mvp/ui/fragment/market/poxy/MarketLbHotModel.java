/*
 * Holds the state of one hot-list card and hands it to a MarketLbHotPoxyItem. createView builds
 * the view, bindProps copies the four fields onto it, and afterPropsSet makes the view redraw from
 * them. Each data setter calls onMutation before writing and returns the model for chaining. The
 * withX methods only forward to id, spanSizeOverride and layout.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.melritec.market.mvp.model.entity.HotListBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The model of MarketLbHotPoxyItem: the tabs, the one shown, its list and what a tab calls. */
public class MarketLbHotModel extends GeneratedViewModel<MarketLbHotModel, MarketLbHotPoxyItem> implements MarketLbHotModelBuilder {
    /**
     * Starts as an empty list rather than null, so a model whose tabs were never set binds no
     * tabs.
     */
    private ArrayList<String> hotTab = new ArrayList<>();
    /**
     * Index into hotTab of the marked tab. It is 0 by default, and a value outside the list marks
     * no tab.
     */
    private int currentIndex;
    private HotListBean hotList;
    private Function1<? super String, Unit> clickListener;

    @Override
    protected MarketLbHotPoxyItem createView(Context context) {
        return new MarketLbHotPoxyItem(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketLbHotPoxyItem view) {
        view.setHotTab(hotTab);
        view.setCurrentIndex(currentIndex);
        view.setHotList(hotList);
        // The cast drops the wildcard to match the view's setter. A callback that accepts any
        // supertype of String can take a String, so the call works after erasure.
        view.setClickListener((Function1<String, Unit>) clickListener);
    }

    @Override
    protected void afterPropsSet(MarketLbHotPoxyItem view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The listener enters only as set or not, so two models differing just in lambda instance
        // give equal entries. The tab list, index and bean enter as they are.
        return new Object[]{hotTab, currentIndex, hotList, clickListener != null};
    }

    @Override
    public MarketLbHotModel clickListener(@Nullable Function1<? super String, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public MarketLbHotModel currentIndex(int currentIndex) {
        onMutation();
        this.currentIndex = currentIndex;
        return this;
    }

    @Override
    public MarketLbHotModel hotTab(@NotNull ArrayList<String> hotTab) {
        onMutation();
        // Keeps the caller's list itself, not a copy, so later changes to that list are what the
        // next bind passes on.
        this.hotTab = hotTab;
        return this;
    }

    @Override
    public MarketLbHotModel hotList(@Nullable HotListBean hotList) {
        onMutation();
        this.hotList = hotList;
        return this;
    }

    /**
     * Each withId overload maps one to one onto the matching id overload and returns this same
     * model.
     */
    @Override
    public MarketLbHotModel withId(long id) {
        return id(id);
    }

    @Override
    public MarketLbHotModel withId(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public MarketLbHotModel withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public MarketLbHotModel withId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public MarketLbHotModel withId(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        return id(key, keys);
    }

    @Override
    public MarketLbHotModel withId(@Nullable Number... keys) {
        return id(keys);
    }

    /**
     * withSpanSizeOverride and withLayout likewise just forward to spanSizeOverride and layout.
     */
    @Override
    public MarketLbHotModel withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    @Override
    public MarketLbHotModel withLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }
}
