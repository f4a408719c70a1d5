// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a skinnable LinearLayout
// drawn as a card.
package global.longbridge.libpierui.card;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatLinearLayout;

public class CardLinearLayout extends SkinCompatLinearLayout {
    private final CardLayoutHelper cardLayoutHelper = new CardLayoutHelper(this);

    public CardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardLayoutHelper getCardLayoutHelper() {
        return cardLayoutHelper;
    }
}
