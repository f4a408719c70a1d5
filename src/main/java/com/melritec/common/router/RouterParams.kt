/*
 * Holds string constants for router parameters: the generic "key" parameter name, the
 * heating_power, concept and industry keys, and the shared values "0", "1" and "2".
 */
package com.melritec.common.router

/**
 * 路由参数定义
 */
object RouterParams {
    /**
     * 路由参数 key 定义
     */
    object ParamKeys {
        const val KEY_NAME = "key"

        /**
         * 热力指标 key
         */
        const val KEY_HEATING_POWER = "heating_power"

        /**
         * 概念股标签
         */
        const val KEY_CONCEPT = "concept"

        /**
         * 行业股标签
         */
        const val KEY_INDUSTRY = "industry"

        const val VALUE_ZERO = "0"

        const val VALUE_ONE = "1"

        const val VALUE_TWO = "2"
    }
}
