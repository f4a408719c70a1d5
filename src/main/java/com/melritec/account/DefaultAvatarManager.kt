/*
 * Keeps a process-wide list of default avatars that is filled from the app config endpoint.
 * loadAvatarsIfEmpty starts an asynchronous request only while the list is empty. On success, the
 * callback unwraps two JSON layers: first the "config" string, then the "avatars" entry inside it.
 * It then replaces the list contents. Until a request succeeds, getAvatarList returns an empty
 * list, and an empty payload or a failed request leaves the list as it was.
 */
package com.melritec.account

import android.text.TextUtils
import app.api.AppApi
import callback.RequestCallback2
import com.google.gson.reflect.TypeToken
import com.melritec.common.global.entity.ChangQiaoAvatar
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.JsonUtils

object DefaultAvatarManager {

    /**
     * Written only by the success callback and read through getAvatarList.
     */
    private val avatars: MutableList<ChangQiaoAvatar> = ArrayList()

    /**
     * 查询默认用户头像
     */
    private fun getAvatarDataFromServer() {
        val keysStr = arrayOf("avatars")
        AppApi.api.getAppConfig("android", keysStr)
                .enqueue(object : RequestCallback2<Map<String, String>> {
                    override fun onReqSuccess(data: Map<String, String>) {
                        if (CollectionUtils2.isEmpty(data)) {
                            return
                        }
                        // The config arrives as a JSON string under "config", and the avatar array
                        // is itself a JSON string stored in that map under the requested key.
                        val configJson = data["config"]
                        if (TextUtils.isEmpty(configJson)) {
                            return
                        }
                        val configMap = JsonUtils.fromJson<Map<String, String>>(
                                configJson,
                                object : TypeToken<Map<String, String>>() {}.type
                        )
                        if (CollectionUtils2.isEmpty(configMap)) {
                            return
                        }
                        val itemStr = configMap?.get(keysStr[0])
                        if (TextUtils.isEmpty(itemStr)) {
                            return
                        }
                        val list = JsonUtils.fromJson<ArrayList<ChangQiaoAvatar>>(
                                itemStr,
                                object : TypeToken<ArrayList<ChangQiaoAvatar>>() {}.type
                        )
                        // The list is cleared before addAll so that each successful fetch replaces
                        // the previous contents instead of appending to them.
                        avatars.clear()
                        avatars.addAll(list)
                    }

                    // Failures change nothing, so the list stays empty and the next
                    // loadAvatarsIfEmpty call tries again.
                    override fun onReqFailed(code: Int, message: String) {

                    }
                })
    }

    /**
     * The emptiness check runs before the asynchronous reply arrives, so two quick calls can both
     * send requests; each success replaces the list, so no duplicates result.
     */
    fun loadAvatarsIfEmpty() {
        if (avatars.isEmpty()) {
            getAvatarDataFromServer()
        }
    }


    /**
     * Returns the live list rather than a copy, so a later fetch changes what callers already
     * hold.
     */
    fun getAvatarList(): List<ChangQiaoAvatar> {
        return avatars
    }
}
