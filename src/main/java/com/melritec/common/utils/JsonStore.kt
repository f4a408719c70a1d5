/*
 * Keeps one process-wide JSON object in a singleton and offers chainable reads and writes on it.
 * This shared state must be set by reset or load first. Only get, currentJson and toMap(name)
 * check whether it is set, and the other methods throw UninitializedPropertyAccessException before
 * that. enter and selectItem swap the held object for a nested one, so later calls act on that
 * child until reset or load runs.
 */
package com.melritec.common.utils

import android.text.TextUtils
import com.melritec.common.kotlin.extends_.optJsonObject
import com.melritec.common.kotlin.extends_.optValue
import com.melritec.common.kotlin.extends_.putValue
import org.json.JSONArray
import org.json.JSONObject

object JsonStore {

    private lateinit var json: JSONObject

    fun reset(): JsonStore {
        json = JSONObject()
        return this
    }

    fun load(value: String?): JsonStore {
        json = if (TextUtils.isEmpty(value)) JSONObject() else JSONObject(value)
        return this
    }

    operator fun get(name: String): Any? {
        return if (this::json.isInitialized) json.optValue(name) else null
    }

    fun getValue(data: String?, name: String): Any? {
        return (if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data)).optValue(name)
    }

    fun getValue(data: JSONObject?, name: String): Any? = data?.optValue(name)

    /**
     * The parent object is dropped, so reaching it again needs reset or load.
     */
    fun enter(key: String?): JsonStore? {
        json = json.optJsonObject(key)
        return this
    }

    fun getJsonObject(key: String?): JSONObject {
        return json.optJsonObject(key)
    }

    fun currentJson(): JSONObject? {
        return if (this::json.isInitialized) json else null
    }

    fun selectItem(name: String, index: Int): JsonStore {
        val arrayText = json.get(name).toString()
        json = JSONObject(JSONArray(arrayText).get(index).toString())
        return this
    }

    fun toMap(name: String = ""): HashMap<String, Any?> {
        if (!this::json.isInitialized) {
            return HashMap()
        }
        val hash = HashMap<String, Any?>()
        val source = if (TextUtils.isEmpty(name)) json else json.getJSONObject(name)
        val iter = source.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            hash[key] = source.optValue(key)
        }
        return hash
    }

    fun toMap(names: Array<String>): HashMap<String, Any?> {
        val hash = HashMap<String, Any?>()
        names.forEach {
            // Only null values become "". Any other value, including an empty string, is copied as
            // read.
            if (json.optValue(it) == null) hash[it] = "" else hash[it] = json.optValue(it)
        }
        return hash
    }


    fun put(name: String, value: Any?): JsonStore {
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

    fun putAll(map: HashMap<String, Any>): JsonStore {
        map.forEach {
            json.put(it.key, it.value.toString())
        }
        return this
    }

    /**
     * Each callback call gets a new empty JSONObject and returns the object to store. A count of 0
     * or less stores an empty array under name.
     */
    fun putArray(name: String, count: Int, callback: (Int, JSONObject) -> (JSONObject)): JsonStore {
        val array = JSONArray()
        // Indices run from 0 up to count - 1: count 2 calls the callback with 0 and 1, giving two
        // elements.
        var i = 0
        while (i < count) {
            array.put(callback(i, JSONObject()))
            i++
        }
        json.putValue(name, array)
        return this
    }


    /**
     * Stores a one-element array holding the callback's result. The callback also receives this
     * store, so it can write into the held object too.
     */
    fun putWithArray(name: String, callback: (JsonStore, JSONObject) -> JSONObject): JsonStore {
        val obj = JSONObject()
        val array = JSONArray()
        array.put(callback(this, obj))
        json.putValue(name, array)
        return this
    }
}
