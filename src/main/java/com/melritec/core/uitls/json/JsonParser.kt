package com.melritec.core.uitls.json

/** Reads JSON text into an object of a class; FastJsonLog.getCurrent picks the parser by the config. */
interface JsonParser {
    fun <T> parseObject(text: String?, clazz: Class<T>): T?
}

/** The fastjson (1.x API) parser. */
class FastJsonParser : JsonParser {
    override fun <T> parseObject(text: String?, clazz: Class<T>): T? = com.alibaba.fastjson.JSON.parseObject(text, clazz)
}

/** The fastjson2 parser. */
class FastJson2Parser : JsonParser {
    override fun <T> parseObject(text: String?, clazz: Class<T>): T? = com.alibaba.fastjson2.JSON.parseObject(text, clazz)
}

/** Writes objects as JSON text. */
class JsonConverter {
    fun toJson(value: Any?): String = com.alibaba.fastjson2.JSON.toJSONString(value)
}
