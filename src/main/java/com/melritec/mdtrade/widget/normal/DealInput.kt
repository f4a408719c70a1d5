/*
 * Static helpers that connect deal-entry input fields to a custom numeric keyboard controller.
 * Each bind method makes its fields focusable and installs a focus listener. When a field gains
 * focus, the listener rebuilds the area above the keyboard with a quick price row, a direction and
 * percent row, or a profit/loss option strip. It then sets the decimal-point key, attaches the
 * field to the keyboard and shows it. Quick buttons hand their values back through
 * QuickInputListener or ProfitLossInputListener and never write into the fields themselves. A top
 * LinearLayout keeps its first child and swaps only the view at index 1, while the keyboard's top
 * FrameLayout is cleared completely.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.keyboard.KeyboardContainerNew
import com.melritec.common.uiLib.keyboard.KeyboardController
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.widget.deal.DealProfitLossKeyboardTopContainer
import com.melritec.mdtrade.widget.deal.DealProfitLossTriggerOptionPriceView
import com.melritec.trade.R
import com.melritec.trade.databinding.ItemInputPriceDealBinding
import com.melritec.trade.databinding.ItemInputQtyDirectionBinding
import appcontext.AppContextHolder

/**
 * Holds only the companion helpers and three callback interfaces, and keeps no state of its own.
 */
open class DealInput {
    //type参数： 0：价格 1：数量 2：定额 3:其他
    companion object DealInputHelper {

        /**
         * Type codes read by setupKeyboardTop and setupQuickKeyboard. TYPE_QUICK_AMOUNT and
         * TYPE_OTHER match no branch in either method, so they only clear the top area and load
         * the normal keyboard layout.
         */
        const val TYPE_PRICE: Int = 0
        const val TYPE_QUANTITY: Int = 1
        const val TYPE_QUICK_AMOUNT: Int = 2
        const val TYPE_OTHER: Int = 3

        fun reset() {

        }

        /**
         * The focus listener picks the quick keyboard setup from the runtime subclass of each
         * view. With needCustom false, focusing a field only attaches and shows the keyboard, and
         * the top frame and the point key stay as they were.
         */
        fun bindQuickFocus(
            fragment: Fragment,
            keyboardUtil: KeyboardController?,
            dealViewModel: StockDealViewModel,
            needCustom: Boolean = false,
            onCustomInputListener: QuickInputListener?,
            vararg dealInputViews: DealBaseInputView
        ) {
            // Read once at bind time, so every listener uses the frame that existed when this
            // method ran, not one looked up at focus time.
            val frameLayout = keyboardUtil?.getKeyboardContainer()?.getTopFrameLayout()
            // An empty vararg binds nothing.
            if (!CollectionUtils2.isEmpty(dealInputViews)) {
                for (inputEtView in dealInputViews) {
                    inputEtView.etInput.isFocusable = true
                    // An EditText holds a single focus listener, so binding the same field again
                    // replaces the earlier listener.
                    inputEtView.etInput.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            if (needCustom) {
                                //只有needCustom时，才设置自定义的键盘按钮布局和监听
                                if (inputEtView is DealQuickPriceInputView) {
                                    setupQuickKeyboard(
                                        fragment,
                                        TYPE_PRICE,
                                        keyboardUtil,
                                        dealViewModel,
                                        frameLayout,
                                        onCustomInputListener
                                    )
                                } else if (inputEtView is DealQuickQtyInputView) {
                                    setupQuickKeyboard(
                                        fragment,
                                        TYPE_QUANTITY,
                                        keyboardUtil,
                                        dealViewModel,
                                        frameLayout,
                                        onCustomInputListener
                                    )
                                } else if (inputEtView is DealQuickQtyAmountInputView) {
                                    setupQuickKeyboard(
                                        fragment,
                                        TYPE_QUICK_AMOUNT,
                                        keyboardUtil,
                                        dealViewModel,
                                        frameLayout,
                                        onCustomInputListener
                                    )
                                }

                                // Quantity fields get the point key only when the quantity scale
                                // is above zero. For example, scale 0 allows whole units only and
                                // scale 2 allows decimals. Every other quick view gets the point
                                // key enabled.
                                if (inputEtView is DealQuickQtyInputView) {
                                    // The cast runs only when the container is a
                                    // KeyboardContainerNew. Other container types keep their
                                    // current point-key state.
                                    if (keyboardUtil?.getKeyboardContainer() is KeyboardContainerNew) {
                                        (keyboardUtil?.getKeyboardContainer() as KeyboardContainerNew).keyboardView.isPointEnable =
                                            dealViewModel.getQuantityScale() > 0
                                    }
                                } else {
                                    if (keyboardUtil?.getKeyboardContainer() is KeyboardContainerNew) {
                                        (keyboardUtil?.getKeyboardContainer() as KeyboardContainerNew).keyboardView.isPointEnable =
                                            true
                                    }
                                }
                            }
                            // Attaching comes after the top view and the point key are set, so the
                            // keyboard opens already configured for this field.
                            keyboardUtil?.attachEditText(inputEtView.etInput)
                            keyboardUtil?.showKeyboard()
                        }
                    }
                }
            }
        }

        /**
         * Picks an option strip by subclass. Trigger-price views get five percent steps.
         * Entrust-price views get steps around a localized trigger-price label. Quantity views get
         * fractions plus extra text from getOtherData. Views of any other type just attach the
         * keyboard and leave the strip as it was.
         */
        fun bindProfitLossFocus(
            context: Context, keyboardUtil: KeyboardController?,
            counter_id: String?,
            llTopContainer: LinearLayout,
            getOtherData: () -> CharSequence?,
            onCustomProfitLossInputListener: ProfitLossInputListener,
            vararg dealInputViews: DealBaseInputView
        ) {
            if (!CollectionUtils2.isEmpty(dealInputViews)) {
                for (inputEtView in dealInputViews) {
                    inputEtView.etInput.isFocusable = true
                    inputEtView.etInput.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            //设置不同的止盈/止损的快捷选项
                            if (inputEtView is DealProfitLossTriggerOptionPriceView) {
                                // Type 1 gives the rising percentages; any other type gives the
                                // falling ones.
                                val strings: ArrayList<String> = if (1 == inputEtView.type) {
                                    arrayListOf("+5%", "+10%", "+20%", "+30%", "+40%")
                                } else {
                                    arrayListOf("-5%", "-10%", "-20%", "-30%", "-40%")
                                }

                                addProfitLossContainer(
                                    context,
                                    keyboardUtil,
                                    llTopContainer, strings, inputEtView,
                                    onCustomProfitLossInputListener
                                )
                            } else if (inputEtView is DealAdditionStopProfitEntrustPriceInputView) {
                                // The middle entry is a localized label, not a percentage. For
                                // type 1 it is the take-profit trigger text, and otherwise the
                                // stop-loss trigger text.
                                val strings: ArrayList<String> =
                                    if (1 == inputEtView.type) {
                                        arrayListOf(
                                            "-10%",
                                            "-5%",
                                            AppContextHolder.getContext()
                                                .getString(R.string.trade_tp_trigger_price),
                                            "+5%",
                                            "+10%"
                                        )
                                    } else {
                                        arrayListOf(
                                            "-10%",
                                            "-5%",
                                            AppContextHolder.getContext()
                                                .getString(R.string.trade_sl_trigger_price),
                                            "+5%",
                                            "+10%"
                                        )
                                    }
                                // llTopContainer is non-null here, so addProfitLossContainer
                                // returns a strip and refreshOptionState runs on it.
                                val top = addProfitLossContainer(
                                    context,
                                    keyboardUtil,
                                    llTopContainer, strings, inputEtView,
                                    onCustomProfitLossInputListener
                                )
                                // Only the entrust-price strip is refreshed after its options are
                                // set. The trigger-price strip is used as built.
                                top?.refreshOptionState()
                            } else if (inputEtView is DealQuantityInputView2) {
                                // getOtherData is passed on unevaluated, so the extra text is read
                                // again on every focus gain rather than fixed at bind time.
                                addProfitLossOptions(
                                    context,
                                    keyboardUtil,
                                    llTopContainer, arrayListOf("1/4", "1/2", "3/4"),
                                    getOtherData,
                                    inputEtView,
                                    onCustomProfitLossInputListener
                                )
                            }

                            // Runs for every bound view, including ones that matched none of the
                            // three subclasses.
                            keyboardUtil?.attachEditText(inputEtView.etInput)
                            keyboardUtil?.showKeyboard()
                        }
                    }
                }
            }
        }

        /**
         * 设置支持小数点的输入框信息
         */
        fun bindSupportPoints(
            keyboardUtil: KeyboardController?,
            getSupportPointLister: PointSupportChecker,
            vararg inputViews: EditText
        ) {
            // The system keyboard is turned off once, when binding, before any field gains focus.
            keyboardUtil?.setSystemKeyboardEnabled(false)
            if (!CollectionUtils2.isEmpty(inputViews)) {
                for (etInput in inputViews) {
                    etInput.isFocusable = true
                    // The checker is asked on every focus gain, so the point key can follow the
                    // current state of that particular field.
                    etInput.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            if (keyboardUtil?.getKeyboardContainer() is KeyboardContainerNew) {
                                (keyboardUtil?.getKeyboardContainer() as KeyboardContainerNew).keyboardView.isPointEnable =
                                    getSupportPointLister.isSupported(etInput)
                            }
                            keyboardUtil?.attachEditText(etInput)
                            keyboardUtil?.showKeyboard()
                        }
                    }
                }
            }
        }

        /**
         * Accepts nullable views, and the safe calls skip null entries. Price views get the quick
         * price row above the keyboard. Quantity and all other views only have the previous added
         * row removed and the normal layout loaded.
         */
        fun bindFocusListeners(
            fragment: Fragment, keyboardUtil: KeyboardController?,
            llTopContainer: LinearLayout,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?,
            vararg dealInputViews: DealBaseInputView?
        ) {
            if (!CollectionUtils2.isEmpty(dealInputViews)) {
                for (inputEtView in dealInputViews) {
                    // A null entry gets neither focusability nor a listener.
                    inputEtView?.etInput?.setFocusable(true)
                    inputEtView?.etInput?.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            if (inputEtView is DealPriceInputView2) {
                                setupKeyboardTop(
                                    fragment,
                                    TYPE_PRICE,
                                    keyboardUtil,
                                    dealViewModel,
                                    llTopContainer,
                                    onCustomInputListener
                                )
                            } else if (inputEtView is DealQuantityInputView2) {
                                setupKeyboardTop(
                                    fragment,
                                    TYPE_QUANTITY,
                                    keyboardUtil,
                                    dealViewModel,
                                    llTopContainer,
                                    onCustomInputListener
                                )
                            } else {
                                setupKeyboardTop(
                                    fragment,
                                    TYPE_OTHER,
                                    keyboardUtil,
                                    dealViewModel,
                                    llTopContainer,
                                    onCustomInputListener
                                )
                            }

                            // Same point-key rule as in bindQuickFocus: quantity fields follow the
                            // quantity scale, and all others get the point key.
                            if (inputEtView is DealQuantityInputView2) {
                                if (keyboardUtil?.getKeyboardContainer() is KeyboardContainerNew) {
                                    (keyboardUtil?.getKeyboardContainer() as KeyboardContainerNew).keyboardView.isPointEnable =
                                        dealViewModel.getQuantityScale() > 0
                                }
                            } else {
                                if (keyboardUtil?.getKeyboardContainer() is KeyboardContainerNew) {
                                    (keyboardUtil?.getKeyboardContainer() as KeyboardContainerNew).keyboardView.isPointEnable =
                                        true
                                }
                            }

                            // The view is null-checked again only through safe calls. Inside the
                            // listener it is the view that gained focus, so it is not null here.
                            keyboardUtil?.attachEditText(inputEtView?.etInput)
                            keyboardUtil?.showKeyboard()
                        }
                    }
                }
            }
        }

        /**
         * Joins the title and content with one space and colors only the title characters [0,
         * title.length). For example, title "Bid" with content "10.25" gives "Bid 10.25", with the
         * span covering indices 0 to 3. The space and the content keep the TextView's own color.
         * SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the title does not take
         * the color.
         */
        fun setTitledText(
            tv: TextView,
            title: String,
            content: String,
            @ColorInt textColor: Int
        ) {
            val text = "$title $content"
            val spannable = SpannableStringBuilder(text).apply {
                setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tv.text = spannable
        }

        /**
         * 设置键盘顶部的按钮视图和键盘布局。
         * @param type 0：价格 1：数量 3：其他
         */
        fun setupKeyboardTop(
            fragment: Fragment,
            type: Int,
            keyboardUtil: KeyboardController?,
            dealViewModel: StockDealViewModel,
            llTopContainer: LinearLayout?,
            onCustomInputListener: QuickInputListener?
        ) {
            // A null container does nothing, not even the keyboard layout change.
            if (llTopContainer != null) {
                // Child 0 is kept, and only the view at index 1 is removed. Each call therefore
                // drops the one row a previous call added before possibly adding a new one.
                if (llTopContainer.childCount > 1) {
                    llTopContainer.removeViewAt(1)
                }
                val normalKeyboard = R.xml.keyboard_number_normal
                when (type) {
                    TYPE_PRICE -> {
                        // TextUtils.isEmpty is true for both null and "". Without a counterId no
                        // price row is added and only child 0 remains.
                        if (!TextUtils.isEmpty(dealViewModel.getDealInfoBean().counterId)) {
                            addKeyboardTopView(
                                fragment,
                                llTopContainer,
                                dealViewModel,
                                onCustomInputListener
                            )
                        }
                    }
                }

                // Every type ends on the same normal numeric layout.
                keyboardUtil?.getKeyboardContainer()?.setXml(normalKeyboard)
            }
        }

        /**
         * Unlike addFrameTopView, this leaves the row's icon visible.
         */
        private fun addKeyboardTopView(
            fragment: Fragment,
            llTopContainer: LinearLayout,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?
        ) {
            val view = inflatePriceView(fragment, dealViewModel, onCustomInputListener)
            // The row spans the width and sizes to its content.
            llTopContainer.addView(view?.llRoot, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        //设置快捷输入键盘上的按钮的可用性，文字和点击事件
        private fun setupQuickKeyboard(
            fragment: Fragment,
            type: Int,
            keyboardUtil: KeyboardController?,
            dealViewModel: StockDealViewModel,
            frameLayout: FrameLayout?,
            onCustomInputListener: QuickInputListener?
        ) {
            // If the frame is null or the counterId is empty, the frame keeps its old content and
            // the keyboard layout is not changed.
            if (frameLayout != null && !TextUtils.isEmpty(dealViewModel.getDealInfoBean().counterId)) {

                // The frame is cleared completely, unlike the linear container, which keeps index
                // 0.
                frameLayout.removeAllViews()

                var normalKeyboard: Int = com.melritec.trade.R.xml.keyboard_number_normal
                when (type) {
                    TYPE_PRICE ->
                        addFrameTopView(fragment, frameLayout, dealViewModel, onCustomInputListener)
                    TYPE_QUANTITY -> {
                        // For counters that isSpecialCounter reports, no direction row is added
                        // and the frame stays empty after the clear above.
                        if (!QuoteCenterUtils.isSpecialCounter(dealViewModel.getDealInfoBean().counterId))
                            addQtyDirectionView(
                                fragment,
                                keyboardUtil,
                                dealViewModel,
                                onCustomInputListener
                            )
                    }
                }
                keyboardUtil?.getKeyboardContainer()?.setXml(normalKeyboard)
            }
        }

        //创建买一卖一的价格视图
        private fun inflatePriceView(
            fragment: Fragment,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?
        ): ItemInputPriceDealBinding? {
            // Looked up through the router only for the up and down colors used in the row.
            val accountService: AccountService =
                RouteTable.instance.getAccountService().navigate().get()

            // Inflated with a null parent and attachToParent false; the caller adds the returned
            // row to its container.
            val view = DataBindingUtil.inflate<ItemInputPriceDealBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.item_input_price_deal, null, false
            )

            // The click handlers read prices from this bean at click time, not from the text shown
            // in the row, which comes from LiveData.
            val dealInfoBean = dealViewModel.getDealInfoBean()
            view.tvLastDone.setOnClickListener {
                onPriceClick(dealInfoBean, onCustomInputListener, it)
            }
            view.tvBuyOne.setOnClickListener {
                onBuyOneClick(dealInfoBean, onCustomInputListener, it)
            }
            view.tvSellOne.setOnClickListener {
                onSellOneClick(dealInfoBean, onCustomInputListener, it)
            }

            //默认加载数据
            view.tvLastDone.text = "${AppContextHolder.getContext()
                .getString(R.string.market_deal_last_done)} ${dealViewModel.getLatestPrice().value ?: ""}"

            // The rows start with the current LiveData values, or empty content when a value is
            // null, so they are filled before the first observer callback.
            setTitledText(
                view.tvBuyOne,
                AppContextHolder.getContext().getString(R.string.market_deal_buy_one),
                dealViewModel.getBuyOnePrice().value ?: "",
                accountService.getUpColor()
            )
            setTitledText(
                view.tvSellOne,
                AppContextHolder.getContext().getString(R.string.market_deal_sell_one),
                dealViewModel.getSellOnePrice().value ?: "",
                accountService.getDownColor()
            )

            // Each inflate registers three observers bound to the fragment's lifecycle. They are
            // removed when their view is detached from the window and registered again when it is
            // attached.
            val latestPriceObserver = Observer<String?> {
                // A null update is ignored and the previous text stays.
                if (it != null)
                    view.tvLastDone.text =
                        "${AppContextHolder.getContext()
                            .getString(R.string.market_deal_last_done)} $it"
            }

            val buyOneObserver = Observer<String?> {
                if (it != null) {
                    val buyOne = AppContextHolder.getContext().getString(R.string.market_deal_buy_one)
                    setTitledText(view.tvBuyOne, buyOne, it, accountService.getUpColor())
                }
            }

            val sellOneObserver = Observer<String?> {
                updateSellOneText(view, accountService, it)
            }
            // With the fragment as owner, LiveData delivers updates only while the fragment is
            // started and drops the observers when it is destroyed. Observing again on attach with
            // the same observer and the same owner is accepted; LiveData throws only when one
            // observer is tied to two different owners.
            dealViewModel.getLatestPrice().observe(fragment, latestPriceObserver)
            dealViewModel.getBuyOnePrice().observe(fragment, buyOneObserver)
            dealViewModel.getSellOnePrice().observe(fragment, sellOneObserver)
            view.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    dealViewModel.getLatestPrice().observe(fragment, latestPriceObserver)
                    dealViewModel.getBuyOnePrice().observe(fragment, buyOneObserver)
                    dealViewModel.getSellOnePrice().observe(fragment, sellOneObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    dealViewModel.getLatestPrice().removeObserver(latestPriceObserver)
                    dealViewModel.getBuyOnePrice().removeObserver(buyOneObserver)
                    dealViewModel.getSellOnePrice().removeObserver(sellOneObserver)
                }
            })
            // The binding is returned non-null even though the return type allows null.
            return view
        }

        /**
         * Hides the row's icon before adding it to the frame.
         */
        private fun addFrameTopView(
            fragment: Fragment,
            frameLayout: FrameLayout,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?
        ) {
            // The row is built with the same three LiveData observers as the linear container
            // version.
            val view = inflatePriceView(fragment, dealViewModel, onCustomInputListener)
            view?.ivIcon?.visibility = View.GONE
            frameLayout.addView(view?.llRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        private fun addQtyDirectionView(
            fragment: Fragment,
            keyboardUtil: KeyboardController?,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?
        ) {
            // The frame is read again from the keyboard container instead of being passed in. If
            // it is null, the row is built but never shown.
            val frameLayout = keyboardUtil?.getKeyboardContainer()?.getTopFrameLayout()
            val dealInfoBean = dealViewModel.getDealInfoBean()
            val accountService: AccountService =
                RouteTable.instance.getAccountService().navigate().get()

            val view = DataBindingUtil.inflate<ItemInputQtyDirectionBinding>(
                LayoutInflater.from(fragment.context),
                R.layout.item_input_qty_direction, null, false
            )
            // The row is added before its texts and listeners are set.
            frameLayout?.addView(view.layoutRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            view?.let {
                // orderAction 1 shows the buy label in the up color. Any other value shows the
                // sell label in the down color.
                if (1 == dealInfoBean.orderAction) {
                    it.tvDirection.setTextColor(accountService.getUpColor())
                    it.tvDirection.setText(com.melritec.trade.R.string.market_buy)
                } else {
                    it.tvDirection.setTextColor(accountService.getDownColor())
                    it.tvDirection.setText(com.melritec.trade.R.string.market_sale)
                }
                // The four options write the codes 4, 3, 2 and 1 into the bean and then compute a
                // quantity from that code.
                it.percentOption4.setOnClickListener { v ->
                    onPercentOption4Click(
                        dealInfoBean,
                        dealViewModel,
                        onCustomInputListener,
                        v
                    )
                }
                it.percentOption3.setOnClickListener { v ->
                    onPercentOption3Click(
                        dealInfoBean,
                        dealViewModel,
                        onCustomInputListener,
                        v
                    )
                }
                it.percentOption2.setOnClickListener { v ->
                    onPercentOption2Click(
                        dealInfoBean,
                        dealViewModel,
                        onCustomInputListener,
                        v
                    )
                }
                it.percentOption1.setOnClickListener { v ->
                    onPercentOption1Click(
                        dealInfoBean,
                        dealViewModel,
                        onCustomInputListener,
                        v
                    )
                }
            }
        }

        private fun updateSellOneText(
            view: ItemInputPriceDealBinding,
            accountService: AccountService,
            sellOne: String?
        ) {
            // A null value is ignored, so the sell-one row keeps its previous text.
            if (null != sellOne) {
                val sellOneTxt: String =
                    AppContextHolder.getContext().getString(R.string.market_deal_sell_one)
                setTitledText(view.tvSellOne, sellOneTxt, sellOne, accountService.getDownColor())
            }
        }

        /**
         * Nothing is sent when the bean has no buy-one price or there is no listener.
         */
        private fun onBuyOneClick(
            bean: DealInfoBean,
            listener: QuickInputListener?,
            v: View?
        ) {
            val buyOnePrice = bean.buyOnePrice
            if (null != buyOnePrice && null != listener) {
                listener?.onPriceSelected(buyOnePrice)
            }
        }

        /**
         * Sends the bean's sell-one price when both it and the listener are present.
         */
        private fun onSellOneClick(
            bean: DealInfoBean,
            listener: QuickInputListener?,
            v: View?
        ) {
            val sellOnePrice = bean.sellOnePrice
            if (null != sellOnePrice && null != listener) {
                listener?.onPriceSelected(sellOnePrice)
            }
        }

        /**
         * The last-done button sends bean.price, under the same null rule as the bid and ask
         * buttons.
         */
        private fun onPriceClick(bean: DealInfoBean, listener: QuickInputListener?, v: View?) {
            val lastDone = bean.price
            if (null != lastDone && null != listener) {
                listener?.onPriceSelected(lastDone)
            }
        }

        /**
         * Stores code 1. What each code means is left to BidSizeCalculator.calculateQuantity.
         */
        private fun onPercentOption1Click(
            bean: DealInfoBean,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?,
            v: View?
        ) {
            bean.warehousePercent = 1
            applyWarehousePercent(dealViewModel, onCustomInputListener)
        }

        private fun onPercentOption2Click(
            bean: DealInfoBean,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?,
            v: View?
        ) {
            bean.warehousePercent = 2
            applyWarehousePercent(dealViewModel, onCustomInputListener)
        }

        private fun onPercentOption3Click(
            bean: DealInfoBean, dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?,
            v: View?
        ) {
            bean.warehousePercent = 3
            applyWarehousePercent(dealViewModel, onCustomInputListener)
        }

        private fun onPercentOption4Click(
            bean: DealInfoBean,
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?,
            v: View?
        ) {
            bean.warehousePercent = 4
            applyWarehousePercent(dealViewModel, onCustomInputListener)
        }

        /**
         * Reads warehousePercent back through getDealInfoBean. The code written by a click handler
         * is seen only when the view model returns the same bean object that was captured when the
         * row was built.
         */
        private fun applyWarehousePercent(
            dealViewModel: StockDealViewModel,
            onCustomInputListener: QuickInputListener?
        ) {
            val dealInfoBean = dealViewModel.getDealInfoBean()
            val quantity = BidSizeCalculator.calculateQuantity(dealViewModel, dealInfoBean.warehousePercent)
            // The quantity is sent as its toString text. With no listener, it is computed and then
            // dropped.
            onCustomInputListener?.onQtySelected(quantity.toString())
        }

        /**
         * The normal layout is set first, even when the container is null. The method returns null
         * only when the container is null; otherwise it returns the strip it added.
         */
        fun addProfitLossContainer(
            context: Context, keyboardUtil: KeyboardController?,
            llTopContainer: LinearLayout?, options: ArrayList<String>?, dealInputView: View,
            onCustomProfitLossInputListener: ProfitLossInputListener
        ): DealProfitLossKeyboardTopContainer? {
            keyboardUtil?.getKeyboardContainer()?.setXml(R.xml.keyboard_number_normal)
            val top: DealProfitLossKeyboardTopContainer?
            if (llTopContainer != null) {
                // Same rule as setupKeyboardTop: child 0 stays, and only the view at index 1 is
                // replaced.
                if (llTopContainer.childCount > 1) {
                    llTopContainer.removeViewAt(1)
                }
                top = DealProfitLossKeyboardTopContainer(
                    context
                )
                top.setData(options)
                // Each tap forwards the option text together with the field that opened the strip,
                // so one listener can serve several fields.
                top.setClickListener(object : DealProfitLossKeyboardTopContainer.OptionClickListener {
                    override fun onItemClick(content: String) {
                        onCustomProfitLossInputListener.onOptionSelected(
                            dealInputView,
                            content
                        )
                    }
                })
                llTopContainer.addView(top, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                return top
            }
            return null
        }

        /**
         * Same strip as addProfitLossContainer, plus extra text. It returns nothing and loads the
         * keyboard layout last instead of first.
         */
        fun addProfitLossOptions(
            context: Context, keyboardUtil: KeyboardController?,
            llTopContainer: LinearLayout?, options: ArrayList<String>?,
            getOtherData: () -> CharSequence?,
            dealInputView: View,
            onCustomProfitLossInputListener: ProfitLossInputListener
        ) {
            if (llTopContainer != null) {
                if (llTopContainer.childCount > 1) {
                    llTopContainer.removeViewAt(1)
                }
                val top = DealProfitLossKeyboardTopContainer(
                    context
                )
                top.setData(options)
                // getOtherData is invoked once per call, so the extra text is a snapshot taken at
                // focus time.
                top.setOtherData(getOtherData.invoke())
                top.setClickListener(object : DealProfitLossKeyboardTopContainer.OptionClickListener {
                    override fun onItemClick(content: String) {
                        onCustomProfitLossInputListener.onOptionSelected(dealInputView, content)
                    }
                })
                llTopContainer.addView(top, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            // Runs whether or not the container was null.
            keyboardUtil?.getKeyboardContainer()?.setXml(R.xml.keyboard_number_normal)
        }

        /**
         * Returns false as soon as any view contains the point. With no views, the loop does not
         * run and the result is true.
         */
        fun isTouchOutside(ev: MotionEvent, vararg views: View): Boolean {
            for (v in views) {
                if (isPointInView(ev, v)) {
                    return false
                }
            }
            return true
        }

        /**
         * The box comes from getLocationInWindow in window coordinates and is compared with ev.x
         * and ev.y, which MotionEvent reports relative to the view receiving the event. The
         * comparisons are strict, so a touch exactly on an edge counts as outside. For example,
         * left 100 with width 50 accepts x only in (100, 150). A null view gives false.
         */
        fun isPointInView(ev: MotionEvent, v: View?): Boolean {
            v?.let {
                val rect = IntArray(2)
                it.getLocationInWindow(rect)
                val left = rect[0]
                val top = rect[1]
                val bottom = top + it.height
                val right = left + it.width
                val eventX = ev.x
                val eventY = ev.y
                //点击范围在当前children范围内
                return eventX > left && eventX < right && eventY > top && eventY < bottom
            }
            return false
        }
    }

    /**
     * Gets price strings from the quick price row buttons and quantity strings from the percent
     * options.
     */
    interface QuickInputListener {
        fun onPriceSelected(price: String)
        fun onQtySelected(qty: String)
    }

    /**
     * A fun interface, so bindSupportPoints can take a lambda that decides per field whether the
     * point key is enabled.
     */
    fun interface PointSupportChecker {
        fun isSupported(etInput: EditText): Boolean
    }

    /**
     * Gets the tapped option text along with the field whose focus opened the strip.
     */
    interface ProfitLossInputListener {
        fun onOptionSelected(dealInputView: View, content: String)
    }
}
