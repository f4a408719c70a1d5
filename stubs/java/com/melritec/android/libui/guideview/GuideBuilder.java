package com.melritec.android.libui.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI library's guide builder (the maker's library is not served): the target to
 * highlight, the tip components and the show/dismiss listener. The highlight's padding, radius,
 * offset, alpha and overlay are taken but not drawn. Called members only.
 */
public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<GuideComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder setPadding(int padding) {
        return this;
    }

    public GuideBuilder setRadius(int radius) {
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlay) {
        return this;
    }

    public GuideBuilder setOffset(int offset) {
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
