// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): the base of the app's
// own dialogs.
package global.longbridge.libpierui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class BasePierDialog extends Dialog {
    public BasePierDialog(Context context) {
        super(context);
    }

    public BasePierDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BasePierDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
