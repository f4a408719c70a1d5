/*
 * Binds one counter's trades to transaction rows: the formatted amount, a direction icon and
 * color, a price colored against a reference price, and a brief background flash for newly pushed
 * trades. Gradients, icon tints and the three flash animators are built once in initResources from
 * the account service's red-up and night-mode settings and the option check on counterId. Every
 * onBindItem call reuses them. The view model supplies amount precision, the counter's quote
 * string and the latest push sequence. Each trade's isOutShowAnimate flag makes a trade flash at
 * most once.
 */
package com.melritec.market.mvp.ui.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.databinding.TransationItemBinding
import com.melritec.market.mvp.model.entity.Trade
import com.melritec.market.mvvm.adapter.TextBindingAdapters
import com.melritec.market.mvvm.viewmodel.TransactionViewModel
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import skin.support.content.res.SkinCompatResources
import ve.BaseSecurityInfoProvider
import skinview.SkinViewUtils

class TransactionAdapter(
        private val mContext: Context,
        mutableList: MutableList<Trade>,
        private val isHorizontal: Boolean,
        private val counterId: String,
        private val clickListener: View.OnClickListener,
        private val model: TransactionViewModel,
        private val securityInfoProvider: BaseSecurityInfoProvider,
) : BaseBindingAdapter<TransationItemBinding, Trade>(mutableList) {
    /**
     * Flash backgrounds for direction 2, direction 1 and all other directions; each is one
     * drawable instance set as the background of every row that flashes with it.
     */
    private var sellGradient: Drawable? = null
    private var buyGradient: Drawable? = null
    private var neutralGradient: Drawable? = null
    /**
     * Index 0 animates sellGradient, 1 buyGradient and 2 neutralGradient, each taking alpha from 0
     * to 255 and back to 0 over 600 ms.
     */
    private var animators: Array<ObjectAnimator?>? = null
    /**
     * True when QuoteCenterUtils.isOption accepts counterId; it hides the direction icon, picks
     * the _va gradients and is passed to every account-service color getter.
     */
    private var hasAlternateColor = false

    // 缓存金额格式化结果
    private val priceCache = LruCache<String, String>(20)

    /**
     * 跟随深色模式,同步颜色
     */
    private var upIcon: Drawable? = null
    private var downIcon: Drawable? = null
    private var normalIcon: Drawable? = null
    /**
     * Resolved through the router in init before initResources runs, because initResources reads
     * isRedUp and isNightMode from it.
     */
    private var accountService: AccountService

    init {
        accountService = RouteTable.instance.accountService.navigate().get() as AccountService
        initResources()
    }

    /**
     * Replaces the service used for colors during binding; gradients and icon tints already built
     * keep the previous service's settings until initResources is called again.
     */
    fun setAccountService(accountService: AccountService) {
        this.accountService = accountService
    }

    /**
     * Applies the current skin to the three text views once, when the row binding is created,
     * before binding sets their colors.
     */
    override fun onCreateBindItem(binding: TransationItemBinding?) {
        super.onCreateBindItem(binding)
        binding?.amountView?.let { SkinViewUtils.applySkin(it) }
        binding?.priceView?.let { SkinViewUtils.applySkin(it) }
        binding?.changeView?.let { SkinViewUtils.applySkin(it) }
    }

    override fun getLayoutResId(i: Int): Int {
        return R.layout.transation_item
    }

    override fun onBindItem(binding: TransationItemBinding?, item: Trade, position: Int, holder: BaseViewHolder?) {
        holder?.itemView?.setOnClickListener(clickListener)
        binding?.marketId = counterId
        // Option rows drop the icon and give the amount a 2 dp right margin; non-option rows only
        // make the icon visible.
        if (hasAlternateColor) {
            binding?.iconView?.visibility = View.GONE
            val params =
                    binding?.amountView?.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, DensityUtils.dp2px(2f), 0)
            binding?.amountView?.layoutParams = params
        } else {
            binding?.iconView?.visibility = View.VISIBLE
        }

        // 使用缓存优化金额格式化
        val precision = model.getAmountPrecision(counterId)
        // The key joins amount and precision, e.g. amount 1234.5 at precision 2 gives "1234.5_2",
        // so a precision change never reuses an older string; the cache holds the 20 most recently
        // used entries.
        val cacheKey = item.amount.toString() + "_" + precision

        var formattedAmount = priceCache[cacheKey]
        if (formattedAmount == null) {
            formattedAmount = TextBindingAdapters.formatCompactNumberWithPrecision(item.amount, precision)
            priceCache.put(cacheKey, formattedAmount)
        }
        binding?.amountView?.text = formattedAmount

        binding?.vm = item
        // The price color is set only when the view model has a non-empty quote string for this
        // counter; price minus the reference price is passed as text, e.g. 10.5 against 10.0 gives
        // "0.5".
        if (!TextUtils.isEmpty(model.counterStrings[counterId]?.value)) {

            binding!!.priceView.setTextColor(accountService.getChangeColor((NumberUtils.parseDouble(item.price) -
                    NumberUtils.parseDouble(QuoteCenterUtils.getComparePrice(
                            securityInfoProvider.tradeStatus,
                            securityInfoProvider.preClose,
                            securityInfoProvider.lastDone,
                            null,
                            securityInfoProvider.pretradeClose))).toString(), hasAlternateColor))
        }
        var tintColor: Int
        // Direction 0 is flat and 2 is up; any other value, 1 included, takes the down color and
        // icon.
        if (item.direction == 0) {//平盘
            tintColor = accountService.getFlatColor(hasAlternateColor)
            binding?.iconView?.setImageDrawable(normalIcon)
        } else if (item.direction == 2) {
            tintColor = accountService.getUpColor(hasAlternateColor)
            binding?.iconView?.setImageDrawable(upIcon)
        } else {
            tintColor = accountService.getDownColor(hasAlternateColor)
            binding?.iconView?.setImageDrawable(downIcon)
        }
        binding?.amountView?.setTextColor(tintColor)
        // A counter without a sequence counts as 0, which turns the test below into -1 <
        // autoPoint.
        val pushSequence = model.pushSequences[counterId] ?: 0L
        holder?.itemView?.clearAnimation()
        // A row flashes when autoPoint is at least the push sequence and it has not flashed yet,
        // e.g. sequence 5 flashes autoPoint 5 but not 4; any view animation on the recycled item
        // view is cleared first.
        if (pushSequence - 1 < item.autoPoint && !item.isOutShowAnimate) {
            val gradient: Drawable?
            val animator: ObjectAnimator?
            when {
                item.direction == 2 -> {
                    gradient = sellGradient
                    animator = animators?.get(0)
                }
                item.direction == 1 -> {
                    gradient = buyGradient
                    animator = animators?.get(1)
                }
                else -> {
                    gradient = neutralGradient
                    animator = animators?.get(2)
                }
            }
            // The flag is set only when a gradient exists, so a missing drawable leaves the trade
            // able to flash on a later bind.
            if (gradient != null) {
                holder?.itemView?.background = gradient
                animator?.start()
                item.isOutShowAnimate = true
            }
        }
    }

    fun getClickListener(): View.OnClickListener {
        return clickListener
    }

    fun getCounterId(): String {
        return counterId
    }

    fun getSecurityInfoProvider(): BaseSecurityInfoProvider {
        return securityInfoProvider
    }

    fun getContext(): Context {
        return mContext
    }

    fun getViewModel(): TransactionViewModel{
        return model
    }

    /**
     * 获取内部使用的AccountService
     */
    fun getAccountService(): AccountService {
        return accountService
    }

    fun initResources() {
        hasAlternateColor = QuoteCenterUtils.isOption(counterId)
        if (hasAlternateColor) {
            // With red-up, sellGradient takes the red resource and buyGradient the green one,
            // otherwise they swap; options use the _va set, other counters the order-book set.
            sellGradient = ContextCompat.getDrawable(mContext, SkinCompatResources.getTargetResId(mContext,
                    if (accountService.isRedUp) R.drawable.market_stock_gradient_red_va else R.drawable.market_stock_gradient_green_va))
        } else {
            sellGradient = ContextCompat.getDrawable(mContext, SkinCompatResources.getTargetResId(mContext,
                    if (accountService.isRedUp) R.drawable.market_order_book_gradient_red else R.drawable.market_order_book_gradient_green))
        }
        if (hasAlternateColor) {
            buyGradient = ContextCompat.getDrawable(mContext, SkinCompatResources.getTargetResId(mContext,
                    if (accountService.isRedUp) R.drawable.market_stock_gradient_green_va else R.drawable.market_stock_gradient_red_va))
        } else {
            buyGradient = ContextCompat.getDrawable(mContext, SkinCompatResources.getTargetResId(mContext,
                    if (accountService.isRedUp) R.drawable.market_order_book_gradient_green else R.drawable.market_order_book_gradient_red))
        }
        neutralGradient = ContextCompat.getDrawable(mContext, SkinCompatResources.getTargetResId(mContext, R.drawable.gradient_trade_normal_bg))
        // Each animator changes the alpha of the shared drawable itself, not of any row view.
        animators = arrayOfNulls(3)
        animators!![0] = ObjectAnimator.ofInt(sellGradient, "alpha", 0, 255, 0).setDuration(600)
        animators!![1] = ObjectAnimator.ofInt(buyGradient, "alpha", 0, 255, 0).setDuration(600)
        animators!![2] = ObjectAnimator.ofInt(neutralGradient, "alpha", 0, 255, 0).setDuration(600)
        /**
         * 跟随深色模式,同步颜色
         */
        upIcon = SkinCompatResources.getDrawable(mContext, R.mipmap.icon_transaction_up)
        downIcon = SkinCompatResources.getDrawable(mContext, R.mipmap.icon_transaction_down)
        normalIcon = SkinCompatResources.getDrawable(mContext, R.mipmap.icon_transaction_normal)

        // Icon tints are fixed colors chosen by night mode; red-up swaps the up and down tints,
        // while the flat tint depends on night mode alone.
        if (accountService.isNightMode) {
            upIcon?.setTint(
                    if (accountService.isRedUp)
                        android.graphics.Color.parseColor("#b73d05")
                    else
                        android.graphics.Color.parseColor("#048771"))

            downIcon?.setTint(
                    if (accountService.isRedUp) android.graphics.Color.parseColor("#048771")
                    else
                        android.graphics.Color.parseColor("#b73d05"))

            normalIcon?.setTint(android.graphics.Color.parseColor("#424b52"))

        } else {
            upIcon?.setTint(
                    if (accountService.isRedUp)
                        android.graphics.Color.parseColor("#ff844c")
                    else
                        android.graphics.Color.parseColor("#4cceb8"))

            downIcon?.setTint(
                    if (accountService.isRedUp) android.graphics.Color.parseColor("#4cceb8")
                    else
                        android.graphics.Color.parseColor("#ff844c"))

            normalIcon?.setTint(android.graphics.Color.parseColor("#c2c7cc"))
        }
    }

    /**
     * Returns the orientation flag given at construction; the adapter's own binding never reads
     * it.
     */
    fun isHorizontal(): Boolean {
        return isHorizontal
    }
}
