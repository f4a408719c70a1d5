// Stand-in for skin-support (skin.support, not served by Maven Central): a RelativeLayout that follows skin changes.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatRelativeLayout extends RelativeLayout implements SkinCompatSupportable {
    public SkinCompatRelativeLayout(Context context) {
        super(context);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
