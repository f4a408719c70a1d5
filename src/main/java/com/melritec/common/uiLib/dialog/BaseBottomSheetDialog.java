package com.melritec.common.uiLib.dialog;

import com.melritec.common.base.BaseBottomSheetDialogFragment;
import com.melritec.common.mvp.BasePresenter;

import javax.inject.Inject;

/** A bottom sheet whose presenter Dagger injects (BaseBottomSheetDialog_MembersInjector). */
public abstract class BaseBottomSheetDialog<P extends BasePresenter> extends BaseBottomSheetDialogFragment {
    @Inject
    protected P mPresenter;
}
