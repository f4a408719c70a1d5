/*
 * Declares the chained setters a MarketRankDataItemPoxyModel offers, and every method returns the
 * builder so calls can chain. Beside the id overloads, the layout, the four lifecycle listeners
 * and spanSizeOverride, it has the row's own values: position, rankBean, rankTag,
 * clickItemCallback and counterIds. These share their names with MarketRankDataItemPoxy's
 * properties.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankItemData;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankSecTag;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Builder of MarketRankDataItemPoxyModel: the members the model sets. */
@EpoxyBuildScope
public interface MarketRankDataItemPoxyModelBuilder {
    /**
     * These overloads build the model's identity from numbers, a key, or a key combined with a
     * number.
     */
    MarketRankDataItemPoxyModelBuilder id(long _i);

    MarketRankDataItemPoxyModelBuilder id(long _i, long _j);

    MarketRankDataItemPoxyModelBuilder id(@androidx.annotation.Nullable CharSequence _key);

    MarketRankDataItemPoxyModelBuilder id(@androidx.annotation.Nullable CharSequence _key, long _value);

    /**
     * The varargs forms take any count of further keys or numbers for a single id.
     */
    MarketRankDataItemPoxyModelBuilder id(@androidx.annotation.Nullable CharSequence _key, @androidx.annotation.Nullable CharSequence... _keys);

    MarketRankDataItemPoxyModelBuilder id(@androidx.annotation.Nullable Number... _values);

    MarketRankDataItemPoxyModelBuilder layout(@LayoutRes int _layoutRes);

    /**
     * The bound and unbound listeners are typed to this model and MarketRankDataItemPoxy, so a
     * handler gets both without casting.
     */
    MarketRankDataItemPoxyModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener);

    MarketRankDataItemPoxyModelBuilder onUnbind(OnModelUnboundListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener);

    MarketRankDataItemPoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener);

    MarketRankDataItemPoxyModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketRankDataItemPoxyModel, MarketRankDataItemPoxy> listener);

    MarketRankDataItemPoxyModelBuilder position(int value);

    /**
     * rankBean supplies the row's name, counter id and indicator values. rankTag supplies the
     * per-column indicators that shape how those values are written.
     */
    MarketRankDataItemPoxyModelBuilder rankBean(@Nullable MarketRankItemData value);

    MarketRankDataItemPoxyModelBuilder rankTag(@Nullable MarketRankSecTag value);

    MarketRankDataItemPoxyModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback _spanSizeOverride);

    /**
     * The callback receives a counter id as a String; with ? super String, it can also be a
     * callback taking any supertype.
     */
    MarketRankDataItemPoxyModelBuilder clickItemCallback(@Nullable Function1<? super String, Unit> value);

    MarketRankDataItemPoxyModelBuilder counterIds(@NotNull ArrayList<String> value);
}
