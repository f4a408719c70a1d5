/*
 * Builds and reads an org.json object kept in the mutable json field, through chainable methods
 * that return the same builder. To nest an object or array, a method hands a callback a fresh
 * JsonBuilder and stores that builder's json under the given key. selectItem and the map helpers
 * read from whatever object json currently holds.
 */
package com.melritec.common.utils

import android.text.TextUtils
import com.melritec.common.kotlin.extends_.optJsonObject
import com.melritec.common.kotlin.extends_.optValue
import com.melritec.common.kotlin.extends_.putValue
import org.json.JSONArray
import org.json.JSONObject

class JsonBuilder @JvmOverloads constructor(var json: JSONObject = JSONObject()) {

    /**
     * Parses data on each call. A null or empty string reads from an empty object, while malformed
     * text makes the JSONObject constructor throw.
     */
    fun getValue(data: String?, name: String): Any? {
        return (if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data)).optValue(name)
    }

    fun getValue(data: JSONObject?, name: String): Any? {
        return data?.optValue(name)
    }

    fun getJsonObject(key: String?): JSONObject {
        return json.optJsonObject(key)
    }


    /**
     * Replaces json with the element at index of the array stored under name. The element is
     * reparsed from its text, so the builder no longer points into the old object. Throws
     * JSONException if name is missing, the index is out of range or the element is not an object.
     */
    fun selectItem(name: String, index: Int): JsonBuilder {
        val arrayText = json.get(name).toString()
        json = JSONObject(JSONArray(arrayText).get(index).toString())
        return this
    }

    fun toMap(name: String = ""): HashMap<String, Any?> {
        val hash = HashMap<String, Any?>()
        // An empty name maps the current object. Otherwise getJSONObject throws when the key is
        // missing or does not hold an object.
        val source = if (TextUtils.isEmpty(name)) json else json.getJSONObject(name)
        val iter = source.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            hash[key] = source.optValue(key)
        }
        return hash
    }

    fun toMap(names: Array<String>, defaultValue: Any? = null): HashMap<String, Any?> {
        val hash = HashMap<String, Any?>()
        // Empty values are replaced by defaultValue, or "" when none is given
        names.forEach {
            if (json.optValue(it) == "") hash[it] = defaultValue ?: "" else hash[it] = json.optValue(it)
        }
        return hash
    }


    /**
     * A null value adds nothing. Booleans stay Booleans, and any other value is stored as its
     * toString text, so 5 becomes "5".
     */
    fun put(name: String, value: Any?): JsonBuilder {
        if (value == null) {
            return this
        }
        if (value is Boolean) {
            json.putValue(name, value)
        } else {
            json.putValue(name, value.toString())
        }
        return this
    }

    fun putObject(name: String, callback: (JsonBuilder) -> (JsonBuilder)): JsonBuilder {
        json.put(name, callback(JsonBuilder()).json)
        return this
    }

    fun putAll(map: HashMap<String, Any>): JsonBuilder {
        map.forEach {
            json.put(it.key, it.value.toString())
        }
        return this
    }

    fun putArray(name: String, count: Int?, callback: (Int, JsonBuilder) -> (JsonBuilder)): JsonBuilder {

        // A null, zero or negative count adds no key at all rather than an empty array.
        if (count == null || count <= 0) {
            return this
        }
        val array = JSONArray()

        var i = 0
        while (i < count) {
            array.put(callback(i, JsonBuilder()).json)
            i++
        }
        json.putValue(name, array)
        return this
    }

    fun <T> putMapArray(name: String, map: HashMap<String, T>?, callback: (String, T, JsonBuilder) -> (JsonBuilder)): JsonBuilder {

        if (map == null || map.count() == 0) {
            return this
        }
        val array = JSONArray()

        // Element order follows HashMap iteration, not insertion order.
        map.forEach {
            array.put(callback(it.key, it.value, JsonBuilder()).json)
        }
        json.putValue(name, array)
        return this
    }

    fun putWithArray(name: String, callback: (JSONArray, JsonBuilder) -> JsonBuilder): JsonBuilder {
        val array = JSONArray()
        json.putValue(name, callback(array, JsonBuilder()).json)
        return this
    }

}
