/*
 * Supplies the settings for a network probe from a JSON config. A non-empty override string
 * replaces the built-in default, and the chosen text is parsed again on every call to pick a
 * region's ping URLs and an interval. The feature flag is read from AppConfigManager with true
 * passed as the second argument.
 */
package com.melritec.common.manager.net

import android.text.TextUtils
import com.melritec.common.manager.AppConfigManager
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NetworkAddressUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 网络测试helper
 */
object NetworkTestHelper {

    /**
     * Holds two URL lists keyed by region plus time_interval; it can be replaced through
     * setDefaultConfigJson and is used only while the override is empty.
     */
    private var defaultConfigJson =
        "{\n    \"bj\": [\n        \"https://api.broker.example/_ping\",\n        \"http://geotest.storage.example/index.html\"\n    ],\n    \"gl\": [\n        \"https://api-gl.broker.example/_ping\",\n        \"http://geotest.storage.example/index.html\"\n    ],\n    \"time_interval\": 30\n}"
    private var overrideConfigJson = ""

    //相关开关打开 返回true；其他情况返回false
    fun isNetworkTestEnabled(): Boolean {
        return AppConfigManager.getInstance().getFeatureFlag("apm.network_test", true)
    }

    //获取请求配置
    fun getConfigJson(): String { 
        // A null or empty override falls back to the default, e.g. setOverrideConfigJson("")
        // restores it.
        if (!TextUtils.isEmpty(overrideConfigJson)) {
            LogUtils.info("TestNetWorkHelper", "use config")
            return overrideConfigJson
        }
        LogUtils.info("TestNetWorkHelper", "use local")
        return defaultConfigJson
    }

    fun getDefaultConfigJson(): String {
        return defaultConfigJson
    }

    fun getOverrideConfigJson(): String {
        return overrideConfigJson

    }

    //获取ping的地址，根据当前地址选择config里的其中一组
    fun getPingUrls(): List<String> {
        val pingUrls: MutableList<String> = arrayListOf()
        val configJson = getConfigJson()
        if (!TextUtils.isEmpty(configJson)) {
            // The "bj" list is used when NetworkAddressUtils.enabled, else "gl". A missing key
            // or empty array yields an empty list. Malformed JSON throws JSONException here and in
            // getTimeInterval.
            if (NetworkAddressUtils.enabled) {//bj
                val json = JSONObject(configJson)
                val jsonArray: JSONArray? = json.optJSONArray("bj")
                // A missing array (null) or one of length 0 adds nothing; each entry goes through
                // optString, so non-string values are added as their text form.
                if (jsonArray?.length() ?: 0 > 0) {
                    val length = jsonArray?.length() ?: 0
                    for (i in 0..<length) {
                        val pingUrl = jsonArray?.optString(i) ?: ""
                        pingUrls.add(pingUrl)
                    }
                }
            } else { //gl
                val json = JSONObject(configJson)
                val jsonArray: JSONArray? = json.optJSONArray("gl")
                if (jsonArray?.length() ?: 0 > 0) {
                    val length = jsonArray?.length() ?: 0
                    for (i in 0..<length) {
                        val pingUrl = jsonArray?.optString(i) ?: ""
                        pingUrls.add(pingUrl)
                    }
                }
            }
        }
        return pingUrls
    }

    //获取间隔时间
    fun getTimeInterval(): Long {
        val json = JSONObject(getConfigJson())
        var timeInterval = json.optLong("time_interval")
        // optLong yields 0 when the key is missing or not numeric, so a missing value, 0 or -5 all
        // become 30, while 45 stays 45.
        if (timeInterval <= 0) {
            timeInterval = 30
        }
        return timeInterval
    }

    fun setDefaultConfigJson(value: String) {
        defaultConfigJson = value
    }

    /**
     * Takes effect on the next getConfigJson call, since no parsed result is cached.
     */
    fun setOverrideConfigJson(value: String) {
        overrideConfigJson = value
    }
}
