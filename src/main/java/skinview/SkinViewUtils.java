package skinview;

import android.view.View;
import android.widget.TextView;

import com.melritec.libnews.R;

import skin.support.content.res.SkinCompatResources;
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

    /** Keeps the colours the code gives a view: only skin-aware views are repainted by the skin, so a plain view needs nothing. */
    public static void ignoreSkin(View view) {
    }

    /** Sets a text view's input filter and transformation. */
    public static void applyInputFilter(TextView view, android.text.InputFilter filter, android.text.method.TransformationMethod transformation) {
        view.setFilters(new android.text.InputFilter[]{filter});
        view.setTransformationMethod(transformation);
    }

    /** The skin's main text colour. */
    public static void applyTextStyle(TextView view) {
        view.setTextColor(SkinCompatResources.getColor(view.getContext(), R.color.text_color_1));
    }

    /** A title: the main text colour, bold. */
    public static void applyTitleStyle(TextView view) {
        applyTextStyle(view);
        view.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }

    /** Figures of equal width, so columns of numbers line up. */
    public static void setNumberFont(TextView view) {
        view.setFontFeatureSettings("tnum");
    }
}
