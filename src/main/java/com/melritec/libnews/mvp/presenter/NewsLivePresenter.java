package com.melritec.libnews.mvp.presenter;

import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.mvp.BaseView;

/** The presenter type of the live transcript and summary panels (their data comes from the shared view models). */
public class NewsLivePresenter extends BasePresenter<Object, BaseView> {
}
