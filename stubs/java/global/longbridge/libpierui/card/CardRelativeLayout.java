// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a RelativeLayout
// drawn as a card.
package global.longbridge.libpierui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CardRelativeLayout extends RelativeLayout {
    private final CardLayoutHelper cardLayoutHelper = new CardLayoutHelper(this);

    public CardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardLayoutHelper getCardLayoutHelper() {
        return cardLayoutHelper;
    }
}
