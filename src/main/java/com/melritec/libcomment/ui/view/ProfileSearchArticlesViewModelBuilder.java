/*
 * Declares the chained setters a list screen uses to configure one search-hit row before Epoxy
 * shows it. Each returns the builder, so props, id, layout, listeners and span size chain in one
 * expression. Its four props, item, keyWord, read and callback, match the setters of
 * ProfileSearchArticlesView, which uses them only in afterPropsSet.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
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

/** Builder of {@link ProfileSearchArticlesViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ProfileSearchArticlesViewModelBuilder {
    /**
     * The id overloads, and the id-named methods further down, set the model's Epoxy id, which
     * must stay stable and distinct within one list so diffing can match rows.
     */
    ProfileSearchArticlesViewModelBuilder id(long id);
    ProfileSearchArticlesViewModelBuilder id(long id1, long id2);
    ProfileSearchArticlesViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);
    ProfileSearchArticlesViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long r3);
    ProfileSearchArticlesViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... other);
    ProfileSearchArticlesViewModelBuilder withIds(@androidx.annotation.Nullable Number... ids);
    ProfileSearchArticlesViewModelBuilder setItem(@NotNull SearchArticle item);
    ProfileSearchArticlesViewModelBuilder setKeyWord(@NotNull String keyWord);
    ProfileSearchArticlesViewModelBuilder layout(@LayoutRes int arg1);
    ProfileSearchArticlesViewModelBuilder onBind(OnModelBoundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener);
    ProfileSearchArticlesViewModelBuilder onUnbind(OnModelUnboundListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener);
    ProfileSearchArticlesViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener);
    ProfileSearchArticlesViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProfileSearchArticlesViewModel, ProfileSearchArticlesView> listener);
    /**
     * A true value makes the view draw the row at half opacity.
     */
    ProfileSearchArticlesViewModelBuilder setRead(boolean read);
    ProfileSearchArticlesViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    ProfileSearchArticlesViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id);
    /**
     * Takes an array rather than varargs, so callers build the array themselves.
     */
    ProfileSearchArticlesViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence[] other);
    ProfileSearchArticlesViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence id, long r3);
    ProfileSearchArticlesViewModelBuilder idLong(long id);
    ProfileSearchArticlesViewModelBuilder idLongs(long id1, long id2);
    /**
     * Nullable: with null the row gets no click listener; otherwise a tap passes the bound item to
     * the callback.
     */
    ProfileSearchArticlesViewModelBuilder setCallback(@Nullable Function1<? super SearchArticle, Unit> callback);
}
