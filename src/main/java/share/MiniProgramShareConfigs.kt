package share

import com.melritec.core.uitls.JsonUtils
import com.melritec.libshare.entity.MiniProgramConfig

/** The mini-program share settings of the app config ("mini_program_config"), by content kind. */
object MiniProgramShareConfigs {

    private var configs: Map<String, String>? = null

    fun setMiniShareConfigJson(json: Map<String, String>?) {
        configs = json
    }

    /** The setting for the kind, or null when the config has none. */
    fun getMiniShareConfig(type: String?): MiniProgramConfig? {
        val json = configs?.get(type ?: return null) ?: return null
        return JsonUtils.fromJson(json, MiniProgramConfig::class.java)
    }
}
