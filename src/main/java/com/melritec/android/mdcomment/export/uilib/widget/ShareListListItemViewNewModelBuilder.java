package com.melritec.android.mdcomment.export.uilib.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.common.global.entity.StockListInfo;

/**
 * Every setter returns the builder, so calls chain. The id overloads give the model its identity
 * when lists are compared.
 */
@EpoxyBuildScope
public interface ShareListListItemViewNewModelBuilder {

    /**
     * Null is accepted, and it is passed on to the view as it stands.
     */
    ShareListListItemViewNewModelBuilder sharelistData(@org.jetbrains.annotations.Nullable StockListInfo sharelistData);

    ShareListListItemViewNewModelBuilder id(long longId);

    ShareListListItemViewNewModelBuilder id(long id1, long id2);

    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence idString);

    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence key, long value);

    /**
     * The key comes first and the varargs are added after it.
     */
    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ShareListListItemViewNewModelBuilder id(@Nullable Number... keys);

    ShareListListItemViewNewModelBuilder onBind(u0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener);
    ShareListListItemViewNewModelBuilder onUnbind(z0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener);

    ShareListListItemViewNewModelBuilder onVisibilityStateChanged(
            b1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener
    );

    ShareListListItemViewNewModelBuilder onVisibilityChanged(
            a1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener
    );

    /**
     * Null is accepted here.
     */
    ShareListListItemViewNewModelBuilder spanSizeOverride(@Nullable s_2.c spanSizeCallback);
}
