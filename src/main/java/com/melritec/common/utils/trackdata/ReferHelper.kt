package com.melritec.common.utils.trackdata

/** The page a member came from, which page events carry as their refer. */
object ReferHelper {
    private var refer: String? = null

    @JvmStatic
    fun getRefer(): String? = refer

    @JvmStatic
    fun setRefer(refer: String?) {
        this.refer = refer
    }
}
