package com.melritec.common.env

/** The server environments the app can be pointed at, with the host of each. */
enum class EnvSource(val flag: Int, private val label: String, val host: String) {
    TEST(0, "测试环境", "https://api-test.broker.example"),
    PRE(1, "预发环境", "https://api-pre.broker.example"),
    PROD(2, "正式环境", "https://api.broker.example");

    fun description(): String = "$label $host"

    companion object {
        @JvmStatic
        fun of(flag: Int): EnvSource? = values().firstOrNull { it.flag == flag }
    }
}
