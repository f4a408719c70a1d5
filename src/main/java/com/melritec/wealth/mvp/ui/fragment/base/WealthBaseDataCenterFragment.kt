package com.melritec.wealth.mvp.ui.fragment.base

import android.os.Bundle
import android.view.View
import com.melritec.common.base.FBaseFragment
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.mvp.BasePresenter
import com.melritec.wealth.service.wealthdata.WealthDataManager

/** A wealth page fed by the portfolio: it asks for it when made, and is told of each new one (onWealthDataUpdate) and when it comes into sight (onVisible). */
abstract class WealthBaseDataCenterFragment<P : BasePresenter<*, *>> : FBaseFragment<P>(), DataCenterBase.DataChangeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WealthDataManager.getInstance().addWatcher(this)
        WealthDataManager.getInstance().refreshUtData()
    }

    override fun onDestroyView() {
        WealthDataManager.getInstance().removeWatcher(this)
        super.onDestroyView()
    }

    override fun onDataUpdate(meta: Boolean) {
        if (view != null) onWealthDataUpdate()
    }

    override fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        super.onFragmentVisibleChange(isVisibleToUser)
        if (isVisibleToUser) onVisible()
    }

    /** The page came into sight (resumed). */
    open fun onVisible() {}

    /** A new portfolio came. */
    abstract fun onWealthDataUpdate()

    fun isCurrentVisible(): Boolean = isResumed && !isHidden
}
