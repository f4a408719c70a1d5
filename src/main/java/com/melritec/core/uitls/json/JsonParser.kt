package com.melritec.core.uitls.json

import java.lang.reflect.Type

/** Reads JSON text into an object of a type; FastJsonLog.getCurrent picks the parser by the config. */
interface JsonParser {
    fun <T> parseObject(text: String?, type: Type): T?
}

/** The fastjson (1.x API) parser. */
class FastJsonParser : JsonParser {
    override fun <T> parseObject(text: String?, type: Type): T? = com.alibaba.fastjson.JSON.parseObject<T>(text, type)
}

/** The fastjson2 parser. */
class FastJson2Parser : JsonParser {
    override fun <T> parseObject(text: String?, type: Type): T? = com.alibaba.fastjson2.JSON.parseObject<T>(text, type)
}

/** Writes objects as JSON text. */
class JsonConverter {
    fun toJson(value: Any?): String = com.alibaba.fastjson2.JSON.toJSONString(value)
}
