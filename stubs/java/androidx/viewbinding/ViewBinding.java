// Stand-in for androidx.viewbinding (the view-binding runtime, not served by Maven Central): a
// generated view binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
