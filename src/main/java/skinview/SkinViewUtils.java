package skinview;

import android.widget.TextView;

import com.melritec.libnews.R;

import skin.support.content.res.SkinCompatResources;

/** Views styled from the skin in force. */
public final class SkinViewUtils {

    private SkinViewUtils() {
    }

    /** The skin's main text colour. */
    public static void applyTextStyle(TextView view) {
        view.setTextColor(SkinCompatResources.getColor(view.getContext(), R.color.text_color_1));
    }
}
