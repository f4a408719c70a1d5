package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.android.mdcomment.export.entity.Article;

import org.jetbrains.annotations.Nullable;

/**
 * Chainable builder whose only content property is the nullable article; the remaining setters
 * cover id, layout, listeners and span size.
 */
@EpoxyBuildScope
public interface TopicDetailItemModelBuilder {
    TopicDetailItemModelBuilder article(@Nullable Article article);

    /**
     * Choose one id form per item so its key stays stable across builds.
     */
    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicDetailItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicDetailItemModelBuilder id(long id);

    TopicDetailItemModelBuilder id(long id1, long id2);

    TopicDetailItemModelBuilder layout(@LayoutRes int layoutRes);

    TopicDetailItemModelBuilder onBind(u0_2<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onUnbind(z0_2<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onVisibilityChanged(a1_2<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder onVisibilityStateChanged(b1_2<TopicDetailItemViewModel, TopicDetailItemView> listener);

    TopicDetailItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable s_2.c callback);
}
