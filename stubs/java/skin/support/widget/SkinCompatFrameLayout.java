// Stand-in for skin-support (skin.support, not served by Maven Central): a FrameLayout that follows skin changes.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {
    public SkinCompatFrameLayout(Context context) {
        super(context);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
