/*
 * Gson target for FastJsonConfig's rule, where zero bounds and null lists impose no limit.
 */
package com.melritec.core.uitls.json

class FastJsonRule {
    var enabled: Boolean = false
    var minSdk: Int = 0
    var maxSdk: Int = 0
    var excludedSdks: Array<Int>? = null
    var excludedManufacturers: Array<String>? = null
    var minVersionCode: Int = 0
    var maxVersionCode: Int = 0
}
