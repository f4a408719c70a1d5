// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): the base of the app's
// dialog fragments.
package global.longbridge.libpierui.dialog.base;

import androidx.fragment.app.DialogFragment;

public class FixedBaseDialogFragment extends DialogFragment {
}
