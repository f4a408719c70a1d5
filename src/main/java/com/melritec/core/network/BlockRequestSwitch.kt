/*
 * Keeps the request-blocking flag, read once from preferences and then cached in a volatile field.
 * The flag is true when nothing is stored or the read fails.
 */
package com.melritec.core.network

import com.melritec.core.preferences.Preferences

object BlockRequestSwitch {
    val preferences = Preferences()

    @Volatile
    private var blockRequest: Boolean? = null

    @JvmStatic
    fun isBlockRequest(): Boolean {
        try {
            if (null == blockRequest) {
                blockRequest = preferences.getBoolean("is_block_request", true)
            }
        } catch (ignore: Exception) {

        }
        return blockRequest ?: true
    }

    /**
     * The cache is set before saving. With null, the cache is cleared and the save fails quietly,
     * so the next read goes back to preferences.
     */
    @JvmStatic
    fun setBlockRequest(isBlock: Boolean?) {
        try {
            blockRequest = isBlock
            preferences.putBoolean("is_block_request", isBlock!!)
        } catch (ignore: Exception) {

        }
    }
}
