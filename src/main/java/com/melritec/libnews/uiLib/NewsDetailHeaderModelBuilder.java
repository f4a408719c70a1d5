/*
 * Declares the chained setter surface that NewsDetailHeaderModel implements: Epoxy id variants,
 * four ways to give the title, four listener slots and a span-size override. Each method returns
 * the builder so calls chain.
 */
package com.melritec.libnews.uiLib;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface NewsDetailHeaderModelBuilder {
    /**
     * The id setters accept a long, two longs, strings, a string with a numeric suffix or several
     * numbers.
     */
    NewsDetailHeaderModelBuilder setIdLong(long id);

    NewsDetailHeaderModelBuilder setIdLongs(long id1, long id2);

    NewsDetailHeaderModelBuilder setIdString(@Nullable CharSequence id);

    NewsDetailHeaderModelBuilder setIdStrings(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    NewsDetailHeaderModelBuilder setIdWithSuffix(@Nullable CharSequence id, long suffix);

    NewsDetailHeaderModelBuilder setIds(@Nullable Number... ids);

    /**
     * Each title setter replaces the one stored title: a plural resource with a count, a string
     * resource, a formatted resource, or plain text.
     */
    NewsDetailHeaderModelBuilder setPluralTitle(@PluralsRes int pluralRes, int num, Object... numFormatArgs);

    NewsDetailHeaderModelBuilder setTitleRes(@StringRes int titleRes);

    NewsDetailHeaderModelBuilder setFormattedTitleRes(@StringRes int title, Object... formatArgs);

    NewsDetailHeaderModelBuilder setTitle(@Nullable CharSequence title);

    /**
     * Takes an OnModelBoundListener; the model runs it after each bind with the position.
     */
    NewsDetailHeaderModelBuilder setOnClickListener(OnModelBoundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener);

    NewsDetailHeaderModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener);

    NewsDetailHeaderModelBuilder setOnUnbindListener(OnModelUnboundListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener);

    /**
     * Takes an OnModelVisibilityStateChangedListener, forwarded on visibility state changes.
     */
    NewsDetailHeaderModelBuilder setOnBoundListener(OnModelVisibilityStateChangedListener<NewsDetailHeaderModel, NewsDetailHeaderView> listener);

    /**
     * Null is allowed for the span-size override.
     */
    NewsDetailHeaderModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
