/*
 * Chained setter contract for the social ad banner model bound to SocialAdBannerView. It covers a
 * nullable popup list, title and click action, plus ids, listeners and span size, and each setter
 * returns the builder. @EpoxyBuildScope marks it as a Kotlin DSL scope.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.common.global.entity.SocialAdPopup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface SocialAdBannerViewModelBuilder {

    /**
     * Popups, title and click action are all nullable, and these setters accept null.
     */
    SocialAdBannerViewModelBuilder setPopups(@Nullable List<SocialAdPopup> popups);

    SocialAdBannerViewModelBuilder setTitle(@Nullable String title);

    /**
     * A Kotlin function type seen from Java: it receives a SocialAdPopup and returns Unit, so a
     * Java lambda must return Unit.INSTANCE.
     */
    SocialAdBannerViewModelBuilder setOnClickAction(@Nullable Function1<? super SocialAdPopup, Unit> onClickAction);

    /**
     * Each id overload builds the model's id from a different mix of numbers and strings.
     */
    SocialAdBannerViewModelBuilder id(long longId);

    SocialAdBannerViewModelBuilder id(long id1, long id2);

    SocialAdBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence idString);

    SocialAdBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

    SocialAdBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    SocialAdBannerViewModelBuilder id(@androidx.annotation.Nullable Number... keys);

    /**
     * Named onModelBound and onUnbound here, unlike onBind and onUnbind in the share-list builder.
     */
    SocialAdBannerViewModelBuilder onModelBound(OnModelBoundListener<SocialAdBannerViewModel, SocialAdBannerView> listener);
    SocialAdBannerViewModelBuilder onUnbound(OnModelUnboundListener<SocialAdBannerViewModel, SocialAdBannerView> listener);

    SocialAdBannerViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener
    );

    SocialAdBannerViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener
    );

    SocialAdBannerViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
