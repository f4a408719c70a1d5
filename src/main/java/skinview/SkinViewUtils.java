package skinview;

import android.view.View;

import skin.support.widget.SkinCompatSupportable;

/** Applies the current skin to views made outside the skin's inflater. */
public final class SkinViewUtils {
    private SkinViewUtils() {
    }

    /** Lets a skin-aware view take the current skin's colours. */
    public static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
    }
}
