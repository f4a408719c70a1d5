// Stand-in for skin-support (skin.support, not served by Maven Central): a ScrollView that follows skin changes.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ScrollView;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatScrollView extends ScrollView implements SkinCompatSupportable {
    public SkinCompatScrollView(Context context) {
        super(context);
    }

    public SkinCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
