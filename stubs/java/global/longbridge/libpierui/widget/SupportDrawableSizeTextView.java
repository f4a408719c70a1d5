// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a text view whose
// compound drawables keep the bounds they are given.
package global.longbridge.libpierui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SupportDrawableSizeTextView extends AppCompatTextView {
    public SupportDrawableSizeTextView(Context context) {
        super(context);
    }

    public SupportDrawableSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
