// Stand-in for skin-support (skin.support, not served by Maven Central): skinned drawable ids.
package skin.support.content.res;

import android.content.Context;

public class SkinColorUtils {
    public static int getSkinDrawableId(Context context, int resId) {
        return SkinCompatResources.getTargetResId(context, resId);
    }
}
