// Stand-in for skin-support (skin.support, not served by Maven Central): a LinearLayoutCompat that follows skin changes.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatLinearLayoutCompat extends LinearLayoutCompat implements SkinCompatSupportable {
    public SkinCompatLinearLayoutCompat(Context context) {
        super(context);
    }

    public SkinCompatLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatLinearLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty here; the library's skinned layouts re-apply their skinned background in it.
     */
    @Override
    public void applySkin() {
    }
}
