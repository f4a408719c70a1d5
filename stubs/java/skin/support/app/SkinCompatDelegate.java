// Stand-in for skin-support (skin.support, not served by Maven Central): the inflater factory that records each inflated skinnable view.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class SkinCompatDelegate implements LayoutInflater.Factory2 {
    private final List<WeakReference<SkinCompatSupportable>> skinHelpers = new ArrayList<>();

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    public List<WeakReference<SkinCompatSupportable>> getSkinHelpers() {
        return skinHelpers;
    }
}
