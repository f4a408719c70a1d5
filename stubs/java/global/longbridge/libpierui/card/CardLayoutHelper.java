// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): gives a view card
// corners (an outline with the radius, clipped) unless card mode is off (0).
package global.longbridge.libpierui.card;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CardLayoutHelper {
    public static final int CARD_MODE_NONE = 0;
    public static final int CARD_MODE_ROUND = 1;

    private final View view;
    private int radius;
    private int cardMode = CARD_MODE_ROUND;
    private float shadowAlpha = 1f;

    public CardLayoutHelper(View view) {
        this.view = view;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        apply();
    }

    /** Corner radius, the sides whose corners stay square (unused here), shadow elevation, colour and alpha. */
    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        setShadowElevation(shadowElevation);
        setRadius(radius);
    }

    public void setBorderWidth(float width) {
    }

    public void setShadowSize(int size) {
        setShadowElevation(size);
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        apply();
    }

    public void setShadowElevation(int elevation) {
        if (view != null) {
            view.setElevation(elevation);
        }
    }

    public void setCardMode(int cardMode) {
        this.cardMode = cardMode;
        apply();
    }

    private void apply() {
        if (view == null) {
            return;
        }
        final boolean round = cardMode != CARD_MODE_NONE && radius > 0;
        view.setOutlineProvider(round ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                outline.setAlpha(shadowAlpha);
            }
        } : ViewOutlineProvider.BACKGROUND);
        view.setClipToOutline(round);
        view.invalidateOutline();
    }
}
