package parsing

import com.melritec.core.uitls.json.FastJsonLog
import java.lang.reflect.Type

/**
 * Reads the "data" of a response envelope as the Api method's response [type]: a String type
 * gets the text itself, a Void type nothing, any other type is parsed from the JSON text by the
 * parser FastJsonLog.getCurrent picks (fastjson2 while the app config's "fastjson2_config" enables it).
 */
class ResponseParser<T>(private val type: Type?, private val mock: Boolean) {

    @Suppress("UNCHECKED_CAST")
    fun parse(data: String?, apiPath: String?): T? {
        if (data == null || type == null || type == Void::class.java) return null
        if (type == String::class.java) return data as T
        return FastJsonLog.getCurrent().parseObject<T>(data, type)
    }
}
