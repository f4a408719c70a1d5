/*
 * Builds the model for the also-watched list. It stores seven props. bindProps copies them onto
 * the view, including the enabled state, so that afterPropsSet builds the rows with it already
 * set. props feeds GeneratedViewModel's equality, with the listener counted only as present or
 * absent.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.model.entity.MarketShowLike;

import java.util.List;

/** The model of MarketAllLikePoxyView: its title, subtitle, securities and what a tap calls. */
public class MarketAllLikePoxyViewModel_ extends GeneratedViewModel<MarketAllLikePoxyViewModel_, MarketAllLikePoxyView>
        implements MarketAllLikePoxyViewModelBuilder {
    private String title = "";
    private String subtitle = "";
    /**
     * Left null unless set; the view then shows the header alone.
     */
    private List<? extends MarketShowLike> likeList;
    private MarketAllLikePoxyView.LikeListener likeListener;
    private boolean showLikeCount;
    private boolean showHeader = true;
    /**
     * Starts true and is passed to the view's setEnabled, whose state each row copies.
     */
    private boolean enabled = true;

    @Override
    protected MarketAllLikePoxyView createView(Context context) {
        return new MarketAllLikePoxyView(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketAllLikePoxyView view) {
        view.setTitle(title);
        view.setSubtitle(subtitle);
        // The cast only fits the wildcard list to the view's property type, and the view only
        // reads the list.
        view.setLikeList((List<MarketShowLike>) likeList);
        view.setLikeListener(likeListener);
        view.setShowLikeCount(showLikeCount);
        view.setShowHeader(showHeader);
        // The enabled state is set before afterPropsSet, so the rows copy the new value.
        view.setEnabled(enabled);
    }

    @Override
    protected void afterPropsSet(MarketAllLikePoxyView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The listener counts only as set or unset, so replacing one listener with another does
        // not make Epoxy bind again.
        return new Object[]{title, subtitle, likeList, likeListener != null, showLikeCount, showHeader, enabled};
    }

    @Override
    public MarketAllLikePoxyViewModel_ setLikeListener(@Nullable MarketAllLikePoxyView.LikeListener likeListener) {
        onMutation();
        this.likeListener = likeListener;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setShowLikeCount(boolean showLikeCount) {
        onMutation();
        this.showLikeCount = showLikeCount;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setEnabled(boolean enabled) {
        onMutation();
        this.enabled = enabled;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setSubtitle(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setLikeList(@Nullable List<? extends MarketShowLike> likeList) {
        onMutation();
        this.likeList = likeList;
        return this;
    }

    @Override
    public MarketAllLikePoxyViewModel_ setShowHeader(boolean showHeader) {
        onMutation();
        this.showHeader = showHeader;
        return this;
    }
}
