package com.melritec.common.base;

import com.melritec.common.mvp.BasePresenter;

/**
 * Base of the fragments that are pages of a pager or tab host (the news tab, the markets tab, the
 * live pages): an FBaseFragment told by onFragmentVisibleChange when it comes into view.
 */
public abstract class LazyBaseFragment<P extends BasePresenter> extends FBaseFragment<P> {
}
