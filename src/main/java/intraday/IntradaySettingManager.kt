package intraday

import android.content.Context
import appcontext.AppContextHolder
import com.melritec.common.utils.VendorUtils
import com.melritec.mdtrade.data.entity.IntradaySetting
import event.IntradaySettingChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The day-trade settings and the trade screens' one-time flags, and which counters have orders.
 */
object IntradaySettingManager {

    private const val PREFS = "trade_intraday_flags"
    private const val KEY_ORDER_COUNTERS = "order_counters"
    private const val KEY_WARNING = "night_warning_"
    private const val KEY_REMINDER = "order_confirm_reminder"
    private const val KEY_DESCRIBE = "order_type_describe"
    private const val KEY_AMOUNT_INPUT = "default_amount_input"

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSettings(): IntradaySetting = IntradaySettingStore.getSettings()

    /** Stores the settings and tells the open panels. */
    @JvmStatic
    fun save(setting: IntradaySetting) {
        IntradaySettingStore.save(setting)
        EventBus.getDefault().post(IntradaySettingChangeEvent())
    }

    /** Whether the night-session warning is still shown for the counter. */
    @JvmStatic
    fun isWarningEnabled(counterId: String?): Boolean =
        prefs().getBoolean(KEY_WARNING + counterId.orEmpty(), true)

    @JvmStatic
    fun setWarningEnabled(counterId: String?, enabled: Boolean) {
        prefs().edit().putBoolean(KEY_WARNING + counterId.orEmpty(), enabled).apply()
    }

    // trade4: the stock ticket's guides
    /** Whether the ticket shows its guides (on until turned off). */
    @JvmStatic
    fun isGuideEnabled(): Boolean = prefs().getBoolean("guide_enabled", true)

    /** Whether the session (market) selector's guide is still to be shown once. */
    @JvmStatic
    fun isMarketSelectGuidePending(): Boolean = prefs().getBoolean("market_select_guide", true)

    @JvmStatic
    fun setMarketSelectGuidePending(pending: Boolean) {
        prefs().edit().putBoolean("market_select_guide", pending).apply()
    }

    /** Counters known to have orders (their order list is offered on the detail page). */
    @JvmStatic
    fun getOrderCounters(): Set<String> = prefs().getStringSet(KEY_ORDER_COUNTERS, emptySet()) ?: emptySet()

    /** Records that the counter has orders. */
    @JvmStatic
    fun cancelOrdersForCounter(counterId: String?) {
        if (counterId.isNullOrEmpty()) return
        prefs().edit().putStringSet(KEY_ORDER_COUNTERS, getOrderCounters() + counterId).apply()
    }

    /** Forgets that the counter has orders. */
    @JvmStatic
    fun clearOrders(counterId: String?) {
        if (counterId.isNullOrEmpty()) return
        prefs().edit().putStringSet(KEY_ORDER_COUNTERS, getOrderCounters() - counterId).apply()
    }

    /** Whether the order check sheet still offers "don't remind me again" (until an order is confirmed). */
    @JvmStatic
    fun isReminderEnabled(): Boolean = prefs().getBoolean(KEY_REMINDER, true)

    @JvmStatic
    fun setReminderPending(pending: Boolean) {
        prefs().edit().putBoolean(KEY_REMINDER, pending).apply()
    }

    /** Whether the ticket starts with the amount input (the member switched to it last). */
    @JvmStatic
    fun isDefaultAmountInput(): Boolean = prefs().getBoolean(KEY_AMOUNT_INPUT, false)

    @JvmStatic
    fun setDefaultAmountInput(amount: Boolean) {
        prefs().edit().putBoolean(KEY_AMOUNT_INPUT, amount).apply()
    }

    private const val KEY_HOVER_GUIDE = "option_hover_guide"
    private const val KEY_OPTION_GUIDE = "option_profit_loss_guide"
    private const val KEY_OPERATION_GUIDE = "quick_operation_guide"

    /** The option panel shows once how it rises to its second height. */
    @JvmStatic
    fun isHoverGuideEnabled(): Boolean = prefs().getBoolean(KEY_HOVER_GUIDE, true)

    @JvmStatic
    fun setHoverGuideEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_HOVER_GUIDE, enabled).apply()
    }

    /** The quick ticket shows once the guide over its quantity's operation button. */
    @JvmStatic
    fun isShowOperationGuide(): Boolean = prefs().getBoolean(KEY_OPERATION_GUIDE, true)

    @JvmStatic
    fun setShowOperationGuide(show: Boolean) {
        prefs().edit().putBoolean(KEY_OPERATION_GUIDE, show).apply()
    }

    /** The option ticket shows once the bubble over its profit/loss chart. */
    @JvmStatic
    fun isOptionGuideEnabled(): Boolean = prefs().getBoolean(KEY_OPTION_GUIDE, true)

    @JvmStatic
    fun setOptionGuideEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_OPTION_GUIDE, enabled).apply()
    }

    private const val KEY_SESSION_GUIDE = "option_session_guide"

    /** Whether the option ticket's extended-session guide was shown (it is shown once). */
    @JvmStatic
    fun isGuideShown(): Boolean = !prefs().getBoolean(KEY_SESSION_GUIDE, true)

    @JvmStatic
    fun setShowGuide(show: Boolean) {
        prefs().edit().putBoolean(KEY_SESSION_GUIDE, show).apply()
    }

    /** Whether options may trade outside regular hours (the app's and the tenant's switches). */
    @JvmStatic
    fun isOptionSessionEnabled(): Boolean = VendorUtils.isOptionsOvernight

    /** Whether the order types' descriptions are still to be shown once, on the first pick of a side. */
    @JvmStatic
    fun shouldShowDescribe(): Boolean = prefs().getBoolean(KEY_DESCRIBE, true)

    @JvmStatic
    fun setShouldShowDescribe(show: Boolean) {
        prefs().edit().putBoolean(KEY_DESCRIBE, show).apply()
    }
}
