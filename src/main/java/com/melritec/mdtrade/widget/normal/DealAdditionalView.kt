/*
 * Shows the attached take-profit and stop-loss section of a stock order ticket and keeps its
 * inputs in step with the ticket's deal info bean. The view inflates hidden. initViews binds the
 * bean from iDealStockInterface, fills the trigger price inputs, and restores or defaults the
 * addition type. Ticket events such as RTH, deal type, order type, stock, account, origin data and
 * refresh signals call updateVisibility or updateAdditionParams, which decide whether the section
 * and each child view show. Text watchers copy the visible trigger prices back into the bean, and
 * the public getters return values only from views that are visible, or null otherwise.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import bf.DealStockInterface
import dealinput.DealInputValidator
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.goneViews
import unnamed.visibleOrGone
import unnamed.showViews

class DealAdditionalView(mContext: Context, attrs: AttributeSet?) :
    DealStockBaseView(mContext, attrs), DealInputCallback {

    var mContext: Context = mContext

    private val tvConditionTitle: TextView by bindView<TextView>(R.id.tv_condition_title)


    private val divProfitTriggerPrice: DealAdditionStopProfitLossPriceInputView by bindView<DealAdditionStopProfitLossPriceInputView>(R.id.div_profit_trigger_price)
    private val divLossTriggerPrice: DealAdditionStopProfitLossPriceInputView by bindView<DealAdditionStopProfitLossPriceInputView>(R.id.div_loss_trigger_price)

    private val dealAdditionTypeSelect: DealAdditionTypeSelectView by bindView<DealAdditionTypeSelectView>(R.id.deal_addition_type_select)

    private val dealAdditionLongTerm: DealAdditionLongTermView by bindView<DealAdditionLongTermView>(R.id.deal_addition_long_term)

    private val viewAdditionLine: View by bindView<View>(R.id.view_addition_line)

    /**
     * Holds the bean returned by getDealInfoBean in initViews. onAdditionTypeChanged and the two
     * text watchers write into it, and because it is lateinit, reading it before initViews runs
     * throws.
     */
    private lateinit var mDealInfo: DealInfoBean  //止盈止损的整个dealInfo

    /**
     * Needs mDealInfo to be set; initViews and onRefresh call it before the layout is recomputed.
     */
    private fun refreshTriggerPrices() {
        divProfitTriggerPrice.bindData(mDealInfo)
        divLossTriggerPrice.bindData(mDealInfo)
    }

    /**
     * Shown only for addition types 1, 2 and 3; the four submit getters below read from it only
     * while it is visible.
     */
    private val additionDealTypeSelectView: DealAdditionDealTypeView by bindView<DealAdditionDealTypeView>(R.id.addition_deal_type_select)
    /**
     * Type 1 shows profit only, 2 loss only and 3 both; any other value leaves both trigger inputs
     * hidden. Every child it may show is hidden first, then updateVisibility decides the section,
     * and an empty supported list forces it GONE afterwards. For type 3 the supported list must
     * hold entries with additionType 1 and 2, otherwise first or the loop's end throws
     * NoSuchElementException.
     */
    private fun updateAdditionParams(additionOrderType: Int) {
        goneViews(divProfitTriggerPrice, divLossTriggerPrice, dealAdditionLongTerm, viewAdditionLine)

        updateVisibility()
        val orderTypes = AdditionOrderTypeHelper.getSupportedOrderTypes(mDealInfo.dealType, mDealInfo.orderAction)
        if (orderTypes.isEmpty()) {
            visibility = GONE
        }
        // Example: with type 0 this selector is hidden, and with the earlier goneViews no input
        // shows even if the section is visible.
        additionDealTypeSelectView.visibleOrGone(2 == additionOrderType || 1 == additionOrderType || 3 == additionOrderType)
        if (visibility == View.VISIBLE) {
            if (1 == additionOrderType || 3 == additionOrderType) {
                showViews(divProfitTriggerPrice, dealAdditionLongTerm, viewAdditionLine)
                val profitTriggerPriceResource = orderTypes.first { item -> item.additionType == 1 }
                divProfitTriggerPrice.setAdditionalParamsMethod(profitTriggerPriceResource)
            }
            if (2 == additionOrderType || 3 == additionOrderType) {
                showViews(divLossTriggerPrice, dealAdditionLongTerm, viewAdditionLine)
                // Returning once the loss entry is applied ends the method, so the throw is
                // reached only when no entry has additionType 2.
                for (orderType in orderTypes) {
                    if (orderType.additionType == 2) {
                        divLossTriggerPrice.setAdditionalParamsMethod(orderType)
                        return
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_additional_view, this, true)
        // Stays hidden until updateVisibility finds the section allowed.
        this.visibility = View.GONE
    }

    /**
     * 初始化具体的additionType页面
     */
    private fun initAdditionType() {
        // With an existing deal, the saved type and prices are restored; otherwise the selector
        // gets type 0, which updateAdditionParams treats as neither profit nor loss.
        if (iDealStockInterface.hasDealInfo()) {
            restoreInputValues()
        } else {
            dealAdditionTypeSelect.setAdditionType(0)
        }
    }

    /**
     * Hidden when either RTH-only flag is set, or when AdditionVisibilityHelper rejects the
     * counter, deal type, action, direction and current account. The account is null when the
     * routed service yields null.
     */
    private fun updateVisibility() {
        visibility = if (iDealStockInterface.getDealInfoBean().force_only_rth == CommonConst.RTH_ONLY || iDealStockInterface.forceOnlyRth == CommonConst.ONLY_RTH ||
            !AdditionVisibilityHelper.isVisible(mDealInfo.counterId, mDealInfo.dealType, mDealInfo.orderAction, mDealInfo.orderOperateDirection, (RouteTable.instance.getAccountService().navigate().get() as AccountService?)?.getCurrentAccount())) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The RTH flags feed updateVisibility, so the layout is recomputed with the stored type.
     */
    override fun onRthChanged(rth: String?) {
        super.onRthChanged(rth)
        updateAdditionParams(mDealInfo.additionType)
    }

    /**
     * Storing the type in the bean first lets later refreshes that read mDealInfo.additionType
     * keep this choice.
     */
    override fun onAdditionTypeChanged(additionOrderType: Int) {
        mDealInfo.additionType = additionOrderType
        updateAdditionParams(additionOrderType)
        dealInputCallback?.onAdditionChanged()
    }

    /**
     * Null unless both the section and the profit input are visible; for example, with type 2 the
     * profit input is hidden, so this returns null.
     */
    val additionalProfit: String?
        get() = if (visibility != View.VISIBLE || divProfitTriggerPrice.visibility != View.VISIBLE) null else divProfitTriggerPrice.currentPrice

    /**
     * Same rule for the loss input: null when the section or the loss input is hidden.
     */
    val additionalLoss: String?
        get() = if (visibility != View.VISIBLE) null else if (divLossTriggerPrice.visibility == View.VISIBLE) divLossTriggerPrice.currentPrice else null

    /**
     * These four getters read the deal type selector only while the section and that selector are
     * both visible, so a type outside 1 to 3 yields null for all of them.
     */
    val stopLossSubmitPrice: String?
        get() = if (visibility != View.VISIBLE) null else if (additionDealTypeSelectView.visibility == View.VISIBLE) additionDealTypeSelectView.getStopLossSubmitPrice() else null
    val profitTakerSubmitPrice: String?
        get() = if (visibility != View.VISIBLE) null else if (additionDealTypeSelectView.visibility == View.VISIBLE) additionDealTypeSelectView.getProfitTakerSubmitPrice() else null
    val activateRth: String?
        get() = if (visibility != View.VISIBLE) null else if (additionDealTypeSelectView.visibility == View.VISIBLE) additionDealTypeSelectView.getActivateRth() else null
    val activateOrderType: String?
        get() = if (visibility != View.VISIBLE) null else if (additionDealTypeSelectView.visibility == View.VISIBLE) additionDealTypeSelectView.getActivateOrderType() else null

    /**
     * Puts each trigger input's caret after its last character; it runs before the refresh when
     * the deal type changes.
     */
    fun moveCursorsToEnd() {
        divProfitTriggerPrice.getEtInput().setSelection(divProfitTriggerPrice.getEtInput().length())
        divLossTriggerPrice.getEtInput().setSelection(divLossTriggerPrice.getEtInput().length())
    }

    /**
     * @return 选中条件单类型但未设置具体参数时表示空
     */
    val editEmpty: Boolean
        get() {
            // Checks only the inputs that match the bean's additionType and are visible, and when
            // they are filled, the result comes from the deal type selector. A hidden section,
            // type 0, or a type whose inputs are hidden gives false.
            if (visibility == View.VISIBLE) {
                if (iDealStockInterface.getDealInfoBean().additionType == 1 && divProfitTriggerPrice.visibility == View.VISIBLE) {
                    return if (DealInputValidator.hasEmptyInput(divProfitTriggerPrice)) {
                        true
                    } else additionDealTypeSelectView.isEditEmpty()
                } else if (iDealStockInterface.getDealInfoBean().additionType == 2 && divLossTriggerPrice.visibility == View.VISIBLE) {
                    return if (DealInputValidator.hasEmptyInput(divLossTriggerPrice)) {
                        true
                    } else additionDealTypeSelectView.isEditEmpty()
                } else if (iDealStockInterface.getDealInfoBean().additionType == 3 && divProfitTriggerPrice.visibility == View.VISIBLE &&
                    divLossTriggerPrice.visibility == View.VISIBLE) {
                    return if (DealInputValidator.hasEmptyInput(divProfitTriggerPrice, divLossTriggerPrice)) {
                        true
                    } else additionDealTypeSelectView.isEditEmpty()
                }
            }
            return false
        }

    fun getAdditionDealTypeSelect(): DealAdditionDealTypeView {
        return additionDealTypeSelectView
    }

    /**
     * A different account can change the helper's verdict, so only visibility is recomputed here
     * and the inputs are left as they are.
     */
    override fun onCapitalAccountChanged(item: CapitalAccountItem?) {
        super.onCapitalAccountChanged(item)
        updateVisibility()
    }

    override fun onDealFillOriginData(originData: DealFillOriginData?) {
        super.onDealFillOriginData(originData)
        updateVisibility()
    }

    /**
     * A manual change refreshes with isFirst false, and any other change with true.
     */
    override fun onDealTypeChanged(isChangeByManual: Boolean) {
        moveCursorsToEnd()
        onRefresh(!isChangeByManual)
    }

    /**
     * A new stock refreshes as a first load.
     */
    override fun onStockChanged(stockCode: String?, stockName: String?, realTimeBidPrice: String?) {
        onRefresh(true)
    }

    /**
     * Rebinds the prices first, then rebuilds the layout for the stored addition type.
     */
    override fun onRefresh(isFirst: Boolean?) {
        refreshTriggerPrices()
        updateAdditionParams(mDealInfo.additionType)
    }

    override fun initViews() {
        // Tags each input with its addition type, 1 for profit and 2 for loss, matching the values
        // that updateAdditionParams tests.
        divProfitTriggerPrice.setAdditionalOrderTypes(1)
        divLossTriggerPrice.setAdditionalOrderTypes(2)

        // Must be assigned before refreshTriggerPrices and initAdditionType, which both read
        // mDealInfo.
        mDealInfo = iDealStockInterface.getDealInfoBean()
        refreshTriggerPrices()
        initAdditionType()
        // Opens the help page named by the cached tenant config value for attach_order_help, then
        // reports the click for tracking.
        tvConditionTitle.setOnClickListener(View.OnClickListener { view ->
            RouteTable.instance.showWebview(TenantConfigManager.getInstance().getCachedAppConfigValue("attach_order_help")).navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })

        // Profit监听
        divProfitTriggerPrice.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // additionalProfit is null while the section or this input is hidden, so a text
                // change then clears the bean's profit price.
                mDealInfo.profit_trigger_price = additionalProfit
            }
        })

        // Loss监听
        divLossTriggerPrice.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Likewise stores null for the loss price while the section or this input is
                // hidden.
                mDealInfo.loss_trigger_price = additionalLoss
            }
        })
    }

    override fun observeViewModel(dealViewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(dealViewModel, lifecycleOwner)

        // Each refresh signal only re-evaluates the section's visibility.
        dealViewModel?.getRefreshLiveData()?.observe(lifecycleOwner, {
            updateVisibility()
        })
        // The ticket's reset of its inputs (not the value it holds when first followed, before initViews).
        dealViewModel?.getInputsReset()?.observe(lifecycleOwner) { if (::mDealInfo.isInitialized) resetInputs() }

    }

    /**
     * Forwards the interface to all five child views so they read the same deal state; initViews
     * later reads the bean through iDealStockInterface.
     */
    override fun setDealStockInterface(ixStockInterface: DealStockInterface?) {
        super.setDealStockInterface(ixStockInterface)
        divProfitTriggerPrice.setDealStockInterface(ixStockInterface)
        divLossTriggerPrice.setDealStockInterface(ixStockInterface)
        dealAdditionLongTerm.setDealStockInterface(ixStockInterface)
        dealAdditionTypeSelect.setDealStockInterface(ixStockInterface)
        additionDealTypeSelectView.setDealStockInterface(ixStockInterface)
    }

    /**
     * Passes the same callback to the five children, so their input events reach one listener.
     */
    override fun setWatcher(watcher: DealInputCallback?) {
        super.setWatcher(watcher)
        divProfitTriggerPrice.setWatcher(watcher)
        divLossTriggerPrice.setWatcher(watcher)
        dealAdditionLongTerm.setWatcher(watcher)
        dealAdditionTypeSelect.setWatcher(watcher)
        additionDealTypeSelectView.setWatcher(watcher)
    }

    override fun onOrderTypeChanged(isUpdateByUser: Boolean) {
        super.onOrderTypeChanged(isUpdateByUser)
        updateAdditionParams(mDealInfo.additionType)
        // Inputs are cleared only when isEditMode() returns false, so edit mode or a null
        // interface keeps them.
        if (iDealStockInterface?.isEditMode() == false) {
            resetInputs()
        }
    }

    /**
     * Clears both trigger prices and resets the type selector, the deal type selector and the long
     * term view.
     */
    fun resetInputs() {
        divProfitTriggerPrice.clearInput()
        divLossTriggerPrice.clearInput()
        dealAdditionTypeSelect.resetType()
        additionDealTypeSelectView.resetInputs()
        dealAdditionLongTerm.resetInput()
    }

    /**
     * Sets the selector to the saved type, then fills only the non-null saved prices, leaving the
     * other inputs unchanged.
     */
    fun restoreInputValues(){
        dealAdditionTypeSelect.setAdditionType(mDealInfo.additionType)
        if(mDealInfo.profit_trigger_price != null){
            divProfitTriggerPrice.setValue(mDealInfo.profit_trigger_price)
        }
        if(mDealInfo.loss_trigger_price != null){
            divLossTriggerPrice.setValue(mDealInfo.loss_trigger_price)
        }
    }
}
