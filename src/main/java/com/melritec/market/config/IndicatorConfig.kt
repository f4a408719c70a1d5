package com.melritec.market.config

/**
 * Default parameters of the chart indicators, in the "a,b,c" form the setting pages compare
 * against and the config manager restores on reset.
 */
class IndicatorConfig {
    companion object {
        @JvmStatic fun getDefaultParams() = "5,10,20,30,60,120,250"
        @JvmStatic fun getDefaultStatus() = "true,true,true,true,true,false,false"
        @JvmStatic fun getDefaultEmaParams() = "5,10,20,30,60,120,250"
        @JvmStatic fun getDefaultEmaStatus() = "true,true,true,false,false,false,false"
        @JvmStatic fun getDefaultMavolParams() = "5,10,20"
        @JvmStatic fun getDefaultMavolStatus() = "true,true,true"
        @JvmStatic fun getDefaultBollParams() = "20,2"
        @JvmStatic fun getDefaultBbiParams() = "3,6,12,24"
        @JvmStatic fun getDefaultKdjParams() = "9,3,3"
        @JvmStatic fun getDefaultMacdParams() = "12,26,9"
        @JvmStatic fun getDefaultRsiParams() = "6,12,24"
        @JvmStatic fun getDefaultWmsrParams() = "14"
        @JvmStatic fun getDefaultDmiParams() = "14,6"
        @JvmStatic fun getDefaultCciParams() = "14"
        @JvmStatic fun getDefaultCycParams() = "5,13,34"
    }
}
