package com.melritec.common.base;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Base of the fragments that show their layout through a view binding B. */
public abstract class MBaseFragment<B extends ViewBinding> extends Fragment {
}
