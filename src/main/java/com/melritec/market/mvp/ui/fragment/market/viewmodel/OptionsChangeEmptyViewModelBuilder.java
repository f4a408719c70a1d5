package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Builder for OptionsChangeEmptyViewModel. Each method returns the builder so calls can chain. The
 * id overloads take the same key forms as the other model builders in this package.
 */
@EpoxyBuildScope
public interface OptionsChangeEmptyViewModelBuilder {
    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondKey);

    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable Number... key);

    OptionsChangeEmptyViewModelBuilder id(long id);

    OptionsChangeEmptyViewModelBuilder id(long id1, long id2);

    OptionsChangeEmptyViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable s_2.c spanSizeOverride);

    OptionsChangeEmptyViewModelBuilder onBind(u0_2<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> boundListener);

    OptionsChangeEmptyViewModelBuilder onUnbind(z0_2<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> unboundListener);

    OptionsChangeEmptyViewModelBuilder onVisibilityStateChanged(a1_2<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> visibilityStateChangedListener);

    OptionsChangeEmptyViewModelBuilder onVisibilityChanged(b1_2<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> visibilityChangedListener);

    /**
     * message may be null.
     */
    OptionsChangeEmptyViewModelBuilder message(@org.jetbrains.annotations.Nullable String message);
}
