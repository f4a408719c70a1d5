/*
 * Reads a bool resource; a missing id throws Resources.NotFoundException instead of returning
 * false.
 */
package com.melritec.core.uitls;

import android.content.Context;

/** Values of the app's resources. */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static boolean getBoolean(Context context, int boolRes) {
        return context.getResources().getBoolean(boolRes);
    }
}
