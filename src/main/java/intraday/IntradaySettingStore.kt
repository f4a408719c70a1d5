package intraday

import android.content.Context
import android.text.TextUtils
import appcontext.AppContextHolder
import com.melritec.core.uitls.JsonUtils
import com.melritec.mdtrade.data.entity.IntradayCounterSetting
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting
import com.melritec.mdtrade.data.entity.IntradaySetting

/**
 * Where the day-trade settings are kept: one JSON document in the app's preferences.
 */
object IntradaySettingStore {

    private const val PREFS = "trade_intraday_setting"
    private const val KEY_SETTING = "setting"

    @Volatile
    private var cached: IntradaySetting? = null

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored settings, read afresh (defaults when nothing was stored). */
    @JvmStatic
    fun loadSetting(): IntradaySetting {
        val json = prefs().getString(KEY_SETTING, null)
        val setting = (if (TextUtils.isEmpty(json)) null else JsonUtils.fromJson(json, IntradaySetting::class.java))
            ?: IntradaySetting()
        if (setting.normal_setting == null) setting.normal_setting = IntradayCounterSetting()
        if (setting.counter_settings == null) setting.counter_settings = ArrayList()
        cached = setting
        return setting
    }

    /** The settings in use (read once, then kept). */
    @JvmStatic
    fun getSettings(): IntradaySetting = cached ?: loadSetting()

    @JvmStatic
    fun save(setting: IntradaySetting) {
        prefs().edit().putString(KEY_SETTING, JsonUtils.toJson(setting)).apply()
        cached = setting
    }

    /** The counters other than this one that have settings of their own. */
    @JvmStatic
    fun getOtherCounterIds(counterId: String?): List<String> =
        getSettings().counter_settings.orEmpty().mapNotNull { it.counter_id }.filter { it != counterId }

    /** The counter's own settings, else the normal ones. */
    @JvmStatic
    fun getCounterSetting(counterId: String?): IntradayCounterSetting? {
        val settings = getSettings()
        return settings.counter_settings?.firstOrNull { it.counter_id != null && it.counter_id == counterId }
            ?: settings.normal_setting
    }

    @JvmStatic
    fun getBuySetting(counterId: String?): IntradayDirectionSetting? = getCounterSetting(counterId)?.buySetting

    @JvmStatic
    fun getSellSetting(counterId: String?): IntradayDirectionSetting? = getCounterSetting(counterId)?.sellSetting

    @JvmStatic
    fun getClearPositionSetting(counterId: String?): IntradayDirectionSetting? = getCounterSetting(counterId)?.clearSetting
}
