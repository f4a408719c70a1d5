/*
 * Runs a quick order ticket on top of the StockDealViewModel that belongs to the host activity.
 * initParams gets that view model and writes the counter and direction from the arguments into its
 * deal info. The setup methods then connect each input widget back to this fragment, and quote
 * detail and depth updates from the view model refresh the ticket. The fragment always reports a
 * new order, never an edit or an addition. switchMode swaps the normal inputs for an intraday view
 * that is inflated on first use and whose submit callback calls submitOrder. The overnight flag
 * feeds getForceOnlyRth, and setOvernightOpen pushes that value on through onRthChanged.
 */
package com.melritec.mdtrade.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.common.uiLib.keyboard.KeyboardListener
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.mdtrade.widget.normal.DealInput
import com.melritec.mdtrade.widget.quick.DealQuickIntradayView
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketFragmentQuickDeal2Binding
import intraday.IntradaySettingManager
import lb.quote.gateway.QuoteDepthOuterClass

/**
 * 快速交易fragment
 */
class QuickDealNewFragment : BaseDealStockFragment<MarketFragmentQuickDeal2Binding>() {
  /**
   * switchMode compares against these mode values, and newInstance hands counterId and direction
   * to initParams through the arguments bundle.
   */
  companion object {
    const val MODE_NORMAL = 0
    const val MODE_INTRADAY = 1

    @JvmStatic
    fun newInstance(
      counterId: String?,
      direction: String?
    ): QuickDealNewFragment {
      // Either value may be null, since both are stored as they are given.
      val bundle = Bundle()
      bundle.putString(BaseDealStockFragment.COUNTER_ID, counterId)
      bundle.putString(BaseDealStockFragment.DIRECTION, direction)
      val fragment = QuickDealNewFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * The mode starts as normal, so a first switchMode(MODE_NORMAL) call only sets the account
   * view's tag.
   */
  private var mode = MODE_NORMAL

  // 为 true 时不监听行情详情的更新
  var skipObserve = false
  /**
   * Changed only by setOvernightOpen; while it is true, getForceOnlyRth returns the overnight RTH
   * constant.
   */
  private var overnightOpen = false
  /**
   * isSubmitting reports this flag, and submitOrder clears it before asking for default values.
   */
  private var submitting = false

  /**
   * Assigned once, when switchMode inflates the intraday stub for the first time; it is null
   * before that.
   */
  var intradayView: DealQuickIntradayView? = null

  /**
   * The getter goes through the binding on every call, so it returns null while there is no
   * binding or no amount input.
   */
  val amountInputEt: EditText?
    get() = mBinding?.dealQuickQtyAmount?.getEtInput()

  val quantityInputEt: EditText?
    get() = mBinding?.dealQuickQty?.getEtInput()

  /**
   * Called with true when the keyboard shows and false when it hides, through the listener set in
   * initBottomViews.
   */
  private var keyboardCallback: ((Boolean) -> Unit)? = null

  val isIntradayMode
    get() = mode == MODE_INTRADAY

  val isOvernightOpen
    get() = overnightOpen

  override fun getLayoutId(): Int {
    return R.layout.market_fragment_quick_deal2
  }

  override fun initParams() {
    /*必须要再activity上面 viewModelProvider 才可以保持跟activity一致*/
    stockDealViewModel =
      ViewModelProvider(this.context as FragmentActivity).get(StockDealViewModel::class.java)
    // The deal source is marked as quick deal before the deal info is read below.
    stockDealViewModel.updateDealSource(StockDealViewModel.DealSource.QUICK_DEAL)
    val counterId = arguments?.getString(BaseDealStockFragment.COUNTER_ID)
    val direction = arguments?.getString(BaseDealStockFragment.DIRECTION)
    // The counter, time in force and order action below are written on the object that the view
    // model returns.
    mDealInfoBean = stockDealViewModel.getDealInfoBean()
    // A null or empty counter id leaves the existing counter and time in force unchanged.
    if (!StringUtils.isEmpty(counterId)) {
      mDealInfoBean.counterId = counterId
      mDealInfoBean.time_in_force = TradeRules.getMarketFlag(counterId)
    }
    mDealInfoBean.orderAction = NumberUtils.parseInt(direction)
    showUnsupportedToast()
  }

  override fun initViews() {
    // Returning here also skips super.initViews and the deal info refresh.
    if (mBinding == null || mBinding.dealQuickQty == null) {
      return
    }
    // Both the quantity input and the amount input get this flag before the base setup runs.
    mBinding.dealQuickQty.outSupportQtyAmountCut = true
    mBinding.dealQuickQtyAmount.outSupportQtyAmountCut = true
    super.initViews()
    // Reads the view model's deal info again after the base setup has run.
    refreshDealInfoCache()
  }

  override fun initBottomViews() {
    // No keyboard wiring happens until keyboardUtil is ready.
    if (!isKeyboardUtilReady()) {
      return
    }
    mBinding.root.isFocusable = true
    mBinding.root.isFocusableInTouchMode = false
    keyboardUtil.getKeyboardView().setXml(R.xml.keyboard_number_normal)
    // Connects the quantity, price and amount inputs to the shared keyboard, with qtyPriceListener
    // as their listener.
    DealInput.bindQuickFocus(
      this, keyboardUtil, stockDealViewModel,
      true, qtyPriceListener, mBinding.dealQuickQty,
      mBinding.dealQuickPrice, mBinding.dealQuickQtyAmount
    )
    // Show and hide are forwarded to keyboardCallback; the text passed to onHide is not used.
    keyboardUtil.setKeyboardListener(object : KeyboardListener {
      override fun onShow() {
        keyboardCallback?.invoke(true)
      }

      override fun onHide(text: String) {
        keyboardCallback?.invoke(false)
      }
    })
  }

  override fun initOtherViews() {
  }

  override fun initTopViews() {
    // Nothing is wired when the account view is missing.
    if (mBinding == null || mBinding.dealQuickAccount == null) {
      return
    }
    // Every ticket widget gets this fragment both as its watcher and as its deal-stock interface,
    // so a widget added to the layout needs both calls.
    mBinding.dealQuickAccount.setWatcher(this)
    mBinding.dealQuickOutsideRth.setWatcher(this)
    mBinding.dealQuickPrice.setWatcher(this)
    mBinding.dealQuickQty.setWatcher(this)
    mBinding.dealQuickQtyAmount.setWatcher(this)
    mBinding.dealQuickExtra.setWatcher(this)
    mBinding.dealQuickSetting.setWatcher(this)
    mBinding.dealQuickInfo.setWatcher(this)

    mBinding.dealQuickAccount.setDealStockInterface(this)
    mBinding.dealQuickOutsideRth.setDealStockInterface(this)
    mBinding.dealQuickPrice.setDealStockInterface(this)
    mBinding.dealQuickQty.setDealStockInterface(this)
    mBinding.dealQuickQtyAmount.setDealStockInterface(this)
    mBinding.dealQuickExtra.setDealStockInterface(this)
    mBinding.dealQuickSetting.setDealStockInterface(this)
    mBinding.dealQuickInfo.setDealStockInterface(this)
  }

  override fun observeViewModelData() {
    super.observeViewModelData()
    // skipObserve is read only here, so it must be set before this method runs if quote detail
    // updates are to be ignored.
    if (skipObserve) {
      return
    }
    // Each quote detail is applied using the counter currently held in mDealInfoBean.
    stockDealViewModel.getQuoteDetailLiveData().observe(this, ObserverWrapper {
      refreshDealData(mDealInfoBean.counterId, it)
    })
  }

  override fun refreshDealData(counterId: String?, detail: BaseQuoteDetail?) {
    super.refreshDealData(counterId, detail)
    // After the base refresh has run, the ticket is told that its deal data changed.
    onDealDataChanged()
  }

  override fun onRefresh(isRefresh: Boolean?) {
    // A null isRefresh counts as false.
    stockDealViewModel.setRefresh(isRefresh == true)
    requestCounterData()
    CurrencyBalance.refresh(mDealInfoBean)
  }

  private fun requestCounterData() {
    // No load request is sent while the counter id is empty.
    if (!TextUtils.isEmpty(mDealInfoBean.counterId)) {
      stockDealViewModel.loadDealData(mDealInfoBean.counterId, null)
    }
  }

  override fun getForceOnlyRth(): String? {
    // While overnight is switched on, the order is for the overnight session; otherwise the view
    // model decides.
    return if (overnightOpen) CommonConst.RTH_OVERNIGHT else stockDealViewModel.resolveForceOnlyRth()
  }

  override fun onDepthUpdated(quoteDepth: QuoteDepthOuterClass.QuoteDepth?) {
    super.onDepthUpdated(quoteDepth)
    // Depth goes to the intraday view only once that view is inflated, and only when the depth's
    // counter id matches this ticket's counter id and neither is empty.
    if (quoteDepth != null
      && !TextUtils.isEmpty(quoteDepth.counterId)
      && !TextUtils.isEmpty(counterId)
      && quoteDepth.counterId == counterId
      && mBinding.intradayStub.isInflated
      && mBinding.intradayStub.root is DealQuickIntradayView
    ) {
      (mBinding.intradayStub.root as DealQuickIntradayView).onQuoteDepthChange(quoteDepth)
    }
  }

  /** The quick ticket writes a new order on the view model's deal info; it opens no order. */
  override fun getDealInfo(): DealInfoBean? = null

  /**
   * Together with getDealInfo, these flags describe a fresh order that has no existing deal
   * attached.
   */
  override fun hasDealInfo(): Boolean = false

  override fun isEditMode(): Boolean = false

  override fun isNewOrder(): Boolean = true

  override fun isAdditionOrder(): Boolean = false

  override fun isSubmitting(): Boolean = submitting

  fun setSubmitting(submitting: Boolean) {
    this.submitting = submitting
  }

  /** The ticket's order is the view model's (another counter or a new fill replaces it there). */
  private fun refreshDealInfoCache() {
    mDealInfoBean = stockDealViewModel.getDealInfoBean()
  }

  fun isQuickDeal(): Boolean {
    return true
  }

  fun releaseCounter(counterId: String?) {
    // Closes dealHelper when there is one.
    dealHelper?.close()
  }

  override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
    super.onStockChanged(counterId, stockName, direction)
    // A null counter id skips the refresh; otherwise counter data and the currency balance are
    // reloaded, with the refresh flag set to false.
    if (counterId != null) {
      onRefresh(false)
    }
  }

  fun submitOrder(dealFillOriginData: DealFillOriginData?, onDefaultValueSetted: (() -> Unit)? = null) {
    resetDealInputs()
    // The fill data's direction becomes the order action; when the data or its direction is
    // missing, 1 is used.
    stockDealViewModel.setOrderAction(dealFillOriginData?.direction?.toSafeInt() ?: 1)
    setSubmitting(false)
    // The cache is synced with the view model before defaults are requested for its counter.
    refreshDealInfoCache()
    // The view model fills in defaults for its current counter; onDefaultValueSetted runs whenever
    // the view model calls back, whether or not it succeeded.
    stockDealViewModel.setDefaultValue(stockDealViewModel.getDealInfoBean().counterId, dealFillOriginData, SetDefaultCallback {
      onDefaultValueSetted?.invoke()
    })
  }

  fun isNormalDeal(): Boolean {
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The counter is released every time the view is destroyed.
    releaseCounter(mDealInfoBean.counterId)
  }

  /**
   * 切换交易模式
   * @param mode 交易模式(MODE_NORMAL/MODE_INTRADAY)
   */
  fun switchMode(mode: Int, drawerLayout: TertiaryDrawerLayout?) {
    // Without a binding, the stored mode stays unchanged.
    val binding = mBinding ?: return
    // Switching to the current mode only refreshes the account view's mode tag.
    if (this.mode == mode) {
      if (mode == MODE_INTRADAY) {
        binding.dealQuickAccount.setTag(R.id.id_trade_account_change, "mode_intraday")
      } else {
        binding.dealQuickAccount.setTag(R.id.id_trade_account_change, "mode_normal")
      }
      return
    }
    this.mode = mode
    if (mode == MODE_INTRADAY) {
      onKeyboardRefresh()
      // Inflation and wiring happen only once, so a drawerLayout passed in a later call is never
      // assigned.
      if (!binding.intradayStub.isInflated) {
        binding.intradayStub.viewStub?.inflate()
        intradayView = binding.intradayStub.root as DealQuickIntradayView
        intradayView?.setWatcher(this)
        intradayView?.setDealStockInterface(this)
        // The intraday submit calls submitOrder with the current order action as the direction;
        // for example, action 2 becomes "2".
        intradayView?.onSubmitOrderCallBack = {
          submitOrder(
            DealFillOriginData(
              mDealInfoBean.orderAction
                .toString()
            )
          )
        }
        intradayView?.drawerLayout = drawerLayout
      }
      binding.intradayStub.root.visibility = View.VISIBLE
      binding.normalDealContent.visibility = View.GONE
      binding.dealQuickOutsideRth.setOutCanVisible(false)
      // The intraday entry is shown only when the account type is not 0.
      binding.intradayEntry.visibility = if (binding.dealQuickAccount.getAccountType() != 0) View.VISIBLE else View.GONE
      binding.dealQuickAccount.setTag(R.id.id_trade_account_change, "mode_intraday")
      return
    }
    // The intraday view is hidden only if it was inflated at some point.
    if (binding.intradayStub.isInflated) {
      binding.intradayStub.root.visibility = View.GONE
    }
    binding.normalDealContent.visibility = View.VISIBLE
    binding.dealQuickOutsideRth.setOutCanVisible(true)
    binding.intradayEntry.visibility = View.GONE
    binding.dealQuickAccount.setTag(R.id.id_trade_account_change, "mode_normal")
  }

  /**
   * 满足条件时显示操作引导，点击后隐藏引导并回调 click
   */
  fun showOperationButton(click: View.OnClickListener): Boolean {
    // The guide appears only when the quantity input has an operation icon and is visible, the
    // guide setting allows it, and the order is a limit order.
    if (mBinding?.dealQuickQty?.getIvDealOperation() != null
      && mBinding?.dealQuickQty?.visibility == View.VISIBLE
      && IntradaySettingManager.isShowOperationGuide() && stockDealViewModel.isLimitOrder()
    ) {
      mBinding.operationGuide.visibility = View.VISIBLE
      mBinding.operationGuide.setOnClickListener {
        // Clicking turns the guide setting off and hides the guide, then forwards the click to the
        // caller.
        IntradaySettingManager.setShowOperationGuide(false)
        mBinding.operationGuide.visibility = View.GONE
        click.onClick(it)
      }
      return true
    } else {
      return false
    }
  }

  /**
   * 重置数量输入
   */
  fun resetQuantityInput() {
    mBinding?.dealQuickQty?.clearInput()
  }

  fun setKeyboardCallback(keyBoardCallBack: (Boolean) -> Unit) {
    keyboardCallback = keyBoardCallBack
  }

  fun setOvernightOpen(isOpen: Boolean) {
    // Skipped when the fragment is not attached, so the overnight flag and the RTH update stay in
    // step.
    if (!isAdded) {
      return
    }
    this.overnightOpen = isOpen
    // Recomputes the regular-hours restriction at once, so the outside-RTH option follows each
    // overnight switch.
    onRthChanged(getForceOnlyRth())
  }

  fun resetUserEdited() {
    // Clears the price input's user-edited mark.
    mBinding?.dealQuickPrice?.userEdited = false
  }
}
