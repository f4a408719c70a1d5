// Stand-in for skin-support (skin.support, not served by Maven Central): resources under the skin in force. Only the built-in skin exists here, so each
// lookup is the app's own resource.
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The id of the resource that stands for resId under the skin in force. */
    public static int getTargetResId(Context context, int resId) {
        return resId;
    }
}
