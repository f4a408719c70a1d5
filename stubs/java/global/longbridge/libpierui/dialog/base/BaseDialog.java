// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): the base of the
// app's full-window dialogs, a plain Dialog with a theme.
package global.longbridge.libpierui.dialog.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
