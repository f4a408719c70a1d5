/*
 * Base for order-ticket fragments. initParams builds the working DealInfoBean from the fragment
 * arguments: either a passed bean, or counter id, name and direction strings. It stores the bean
 * in the activity-scoped StockDealViewModel and sets its time in force. initParams must run before
 * anything that reads mDealInfoBean, originDealInfo, editable or dealTypeMatched. onRefresh then
 * loads stock info for the bean's counterId and refreshes the currency balance.
 * createPlaceOrderLayout builds the order view and wires it back to this fragment.
 */
package com.melritec.mdtrade.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper
import com.melritec.mdtrade.utils.OrderStockInfoHelper
import com.melritec.mdtrade.widget.normal.DealPlaceOrderView
import com.melritec.trade.R

abstract class BaseDealFragment<T : ViewDataBinding> : BaseDealStockFragment<T>() {
    /**
     * Copy of the DEAL_INFO argument; it stays null when the ticket is built from string
     * arguments, which makes hasDealInfo false.
     */
    var originDealInfo: DealInfoBean? = null
    val bottomPadding = DensityUtils.dp2px(69.25f)
    var editable = true
    /**
     * Mirrors KEEP_TIME_IN_FORCE; when true, the bean keeps the time_in_force it arrived with.
     */
    var argsFlag = false
    /**
     * True only when editing a passed bean whose dealType is an addition type; this backs
     * isAdditionOrder.
     */
    var dealTypeMatched = false
    override fun initParams() {
        // The cast requires a FragmentActivity host. The ViewModel is shared with anything else
        // scoped to that activity.
        stockDealViewModel = ViewModelProvider(context as FragmentActivity)[StockDealViewModel::class.java]
        val initDealInfo = arguments?.getParcelable<DealInfoBean>(DEAL_INFO)
        // Default bean, replaced below whenever a DEAL_INFO argument exists.
        mDealInfoBean = stockDealViewModel.getDealInfoBean()
        //用来判断是否是编辑
        editable = arguments?.getBoolean(EDITABLE) == true
        if (initDealInfo != null) {
            // Two separate clone() calls keep originDealInfo and mDealInfoBean as distinct
            // objects, and getDealInfo() returns the origin.
            this.originDealInfo = initDealInfo.clone() as DealInfoBean
            this.mDealInfoBean = initDealInfo.clone() as DealInfoBean
            stockDealViewModel.setCurrentDealInfo(mDealInfoBean)
            // let runs even on a null value; the isEmpty check stops null or blank names and ids
            // from overwriting the bean.
            originDealInfo?.counterId.let {
                if (!StringUtils.isEmpty(it)) {
                    mDealInfoBean.counterId = it
                }
            }
            originDealInfo?.stockName.let {
                if (!StringUtils.isEmpty(it)) {
                    mDealInfoBean.stockName = it
                }
            }
            mDealInfoBean.run {
                short_sell = originDealInfo?.short_sell ?: false
                // If the passed bean has no orderAction, 1 is used.
                stockDealViewModel.setOrderAction(originDealInfo?.orderAction ?: 1)
            }
            this.mDealInfoBean.run {
                this.bid_sizes = originDealInfo?.bid_sizes
            }
            // Example: EDITABLE true with an addition dealType gives true. A new order is always
            // false.
            dealTypeMatched = isEditMode() && AdditionOrderTypeHelper.isAdditionType(originDealInfo?.dealType)
        } else {
            arguments?.getString(COUNTER_ID).let {
                //预防某些地方传递进来是为空的
                if (!StringUtils.isEmpty(it)) {
                    mDealInfoBean.counterId = it
                }
            }
            arguments?.getString(NAME).let {
                //预防某些地方传递进来是为空的
                if (!StringUtils.isEmpty(it)) {
                    mDealInfoBean.stockName = it
                }
            }
            // DIRECTION arrives as a string and is parsed to an int order action.
            stockDealViewModel.setOrderAction(NumberUtils.parseInt(arguments?.getString(DIRECTION)))
        }
        val argsFlag = arguments?.getBoolean(KEEP_TIME_IN_FORCE) == true
        this.argsFlag = argsFlag
        // Must run after counterId is settled, because the market flag is derived from it.
        if (!argsFlag) {
            //处理有效期
            mDealInfoBean.time_in_force = TradeRules.getMarketFlag(mDealInfoBean.counterId)
        }
        // Called last so subclasses see a fully populated mDealInfoBean.
        onParamsInitialized()
    }

    /** The ticket's order is set up from its arguments (called last in initParams). */
    protected open fun onParamsInitialized() {}

    override fun getDealInfo(): DealInfoBean? {
        return originDealInfo
    }

    override fun hasDealInfo(): Boolean {
        return originDealInfo != null
    }

    override fun isEditMode(): Boolean {
        return editable
    }

    override fun isNewOrder(): Boolean {
        return !isEditMode()
    }

    abstract fun showEmptyState()
    /**
     * A null isRefresh counts as false. The ViewModel's refresh flag is set before the request
     * that may read it.
     */
    override fun onRefresh(isRefresh: Boolean?) {
        super.onRefresh(isRefresh)
        stockDealViewModel.setRefresh(isRefresh == true)
        requestOrderInfo(isRefresh == true)
        CurrencyBalance.refresh(mDealInfoBean)
    }

    override fun isAdditionOrder(): Boolean {
        return this.dealTypeMatched
    }

    /**
     * 创建购买整体布局
     */
    fun createPlaceOrderLayout(): LinearLayout {
        val dealPlaceLayout = DealPlaceOrderView(requireActivity(), null)
        dealPlaceLayout.dealStockInterface = this
        dealPlaceLayout.setWatcher(this)
        registerDealView(dealPlaceLayout)
        val decorView = LayoutInflater.from(context).inflate(R.layout.cutstom_ll_container, null)
        val frameLayout = decorView.findViewById<LinearLayout>(R.id.ll_container)
        frameLayout.addView(dealPlaceLayout)
        // Set only after addView: a child added without params gets default LayoutParams there, so
        // layoutParams would be null before this point.
        dealPlaceLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dealPlaceLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The whole inflated container is attached to the keyboard container, but only the inner
        // LinearLayout is returned.
        keyboardUtil.getKeyboardContainer().attachView(decorView)
        frameLayout.orientation = LinearLayout.VERTICAL
        return frameLayout
    }

    open fun requestOrderInfo(isRefresh: Boolean) {
        // Without a counterId nothing is requested; the progress indicator is closed and the empty
        // state shown instead.
        if (TextUtils.isEmpty(mDealInfoBean.counterId)) {
            dismissProgress()
            showEmptyState()
            return
        }
        stockDealViewModel.requestOrderStockInfo(mDealInfoBean.counterId) { success, data, error ->
            if (success && isRefresh) {
                OrderStockInfoHelper.onStockInfoRefreshed(data)
            }
        }
    }
}
