package com.melritec.common.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom sheets. */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
