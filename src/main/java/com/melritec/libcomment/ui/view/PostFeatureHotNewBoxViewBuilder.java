/*
 * Declares the chainable setters for the Epoxy model of the hot new posts box: its post list,
 * bind, unbind and visibility callbacks, span size, layout and ids. Every method returns the
 * builder, so a caller can chain them.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import java.util.ArrayList;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link PostFeatureHotNewBoxViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface PostFeatureHotNewBoxViewBuilder {
    /**
     * Takes an ArrayList of posts. The view's own setHotData takes any List and renders it through
     * set7x24Data, one line per post.
     */
    PostFeatureHotNewBoxViewBuilder setHotData(ArrayList<Article> hotData);
    PostFeatureHotNewBoxViewBuilder setBoundListener(OnModelBoundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> boundListener);
    PostFeatureHotNewBoxViewBuilder setUnboundListener(OnModelUnboundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> unboundListener);
    PostFeatureHotNewBoxViewBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityChangedListener);
    PostFeatureHotNewBoxViewBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityStateChangedListener);
    PostFeatureHotNewBoxViewBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
    /**
     * Most id forms come twice, as id and setId, taking the same values. The key-list form takes
     * varargs on id and an array on setId, and the Number form exists only as setId.
     */
    PostFeatureHotNewBoxViewBuilder id(long id);
    PostFeatureHotNewBoxViewBuilder setId(long id);
    PostFeatureHotNewBoxViewBuilder id(@Nullable CharSequence key);
    PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key);
    PostFeatureHotNewBoxViewBuilder id(@Nullable CharSequence key, long id);
    PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key, long id);
    PostFeatureHotNewBoxViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);
    PostFeatureHotNewBoxViewBuilder setId(@Nullable Number... ids);
    /**
     * layout and setLayout are likewise twins taking a layout resource id.
     */
    PostFeatureHotNewBoxViewBuilder layout(@LayoutRes int layoutRes);
    PostFeatureHotNewBoxViewBuilder setLayout(@LayoutRes int layoutRes);
    PostFeatureHotNewBoxViewBuilder id(long id1, long id2);
    PostFeatureHotNewBoxViewBuilder setId(long id1, long id2);
}
