/*
 * Keeps help-center settings per account channel and org in configJson and keeps them in step with
 * the server and with CacheStore. The constructor seeds the entry for the account current at
 * creation from CacheStore. fetchConfigIfNeeded downloads the url table at most once a day per key
 * and writes it to both places. getConfigValue reads one field from the current account's entry,
 * and openHelpCenter opens the help web page chosen by account type.
 */
package com.melritec.common.manager

import android.os.SystemClock
import android.text.TextUtils
import app.api.AppApi
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.UrlUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.cache.CacheStore
import com.melritec.core.uitls.JsonUtils
import kotlinx.coroutines.GlobalScope
import org.json.JSONException
import org.json.JSONObject

/**
 * H5帮助中心配置
 */
class HelpCenterConfig private constructor() {

    private val configJson = JSONObject()

    private var lastServerConfig: String? = null

    private var accountService: AccountService
    
    /**
     * Per config key, the elapsedRealtime of the last fetch that returned a non-empty table; it
     * lives only in memory, so the first call after a process start always fetches.
     */
    private val lastFetchTimes: MutableMap<String, Long>

    init {
        lastFetchTimes = LinkedHashMap()
        accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
        val accountChannel = accountService?.getAccountChannel()
        val orgId = accountService?.getOrgId()
        val localConfig = CacheStore.getString(buildConfigKey(accountChannel, orgId))
        // Only a non-empty cached table seeds configJson; otherwise getConfigValue returns empty
        // strings until a fetch succeeds.
        if (!isEmptyConfig(localConfig)) {
            lastServerConfig = localConfig
            saveConfig(accountChannel, orgId, localConfig)
        }
    }

    fun getConfigValue(key: String?): String {
        if (key == null) return ""
        val currentAccount = accountService?.getCurrentAccount()
        return getConfigForItem(currentAccount).optString(key)
    }

    fun fetchConfigIfNeeded(accountChannel: String?, orgId: String?, force: Boolean) {
        val currentAccount = accountService?.getCurrentAccount()
        // Empty arguments fall back to the current account's channel and org, so a call with nulls
        // refreshes the active account.
        val channel = if (TextUtils.isEmpty(accountChannel)) {
            currentAccount?.account_channel
        } else {
            accountChannel
        }
        val org = if (TextUtils.isEmpty(orgId)) {
            currentAccount?.orgId
        } else {
            orgId
        }
        val configKey = buildConfigKey(channel, org) ?: return
        val lastFetchTime = lastFetchTimes[configKey]
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; force skips the wait, and a key with no
        // successful fetch has no time, so it is always fetched.
        if (lastFetchTime != null && !force && SystemClock.elapsedRealtime() - lastFetchTime < 24 * 60 * 60 * 1000) {
            return
        }
        CoroutineUtils.launchTask(GlobalScope) {
            val response = AppApi.api.getSupportTopicUrl().executeWithCoroutine()
            val urls = response.getBody()?.get("urls")
            // The request carries no channel or org; the reply is filed under the key resolved
            // above. saveConfig ignores an empty reply, and the time is stamped only after a
            // non-empty one, so an empty reply is retried on the next call.
            saveConfig(channel, org, urls)
            if (!isEmptyConfig(urls)) {
                lastFetchTimes[configKey] = SystemClock.elapsedRealtime()
                CacheStore.putString(buildConfigKey(channel, org), urls)
            }
            Unit
        }
    }

    fun openHelpCenter() {
        val url = if (accountService.isSecondaryAccount()) {
            CommonConst.HelpCenter.SECONDARY_URL
        } else {
            CommonConst.HelpCenter.PRIMARY_URL
        }
        RouteTable.instance.showWebviewWithApiOnly(UrlUtils.buildUrl(url), LBJsApi::class.java).navigate()
    }

    companion object {
        private const val helpCenterModule = "H5HelpCenter"

        private const val configKeyPrefix = "h5.help.config"

        val instance: HelpCenterConfig
            get() = SingletonHolder.holder

        private const val keySeparator = "."
    }

    private object SingletonHolder {
        val holder = HelpCenterConfig()
    }

    private fun getConfigForItem(item: CapitalAccountItem?): JSONObject {
        val configKey = if (item != null) {
            buildConfigKey(item.account_channel, item.orgId)
        } else {
            buildConfigKey(accountService.getAccountChannel(), accountService.getOrgId())
        }
        // A missing entry yields an empty JSONObject, so optString in getConfigValue returns an
        // empty string instead of failing.
        return configJson.optJSONObject(configKey) ?: JSONObject()
    }

    private fun buildConfigKey(accountChannel: String?, orgId: String?): String? {
        if (accountChannel.isNullOrEmpty()) return null
        // Example: channel "c1", org "o9" gives "h5.help.config.c1.o9"; org null gives
        // "h5.help.config.c1."; an empty channel gives null, and putConfig then stores nothing.
        return configKeyPrefix + keySeparator + accountChannel + keySeparator + (orgId ?: "")
    }

    private fun isEmptyConfig(config: String?): Boolean {
        return config == null || config.isEmpty()
    }

    private fun saveConfig(accountChannel: String?, orgId: String?, serverConfig: String?) {
        if (isEmptyConfig(serverConfig)) return
        val config = JsonUtils.toJSONObject(serverConfig)
        putConfig(configJson, buildConfigKey(accountChannel, orgId), config)
        if (serverConfig != lastServerConfig) {
            lastServerConfig = serverConfig
        }
    }

    private fun putConfig(configs: JSONObject, key: String?, config: JSONObject) {
        if (key == null) return
        try {
            configs.put(key, config)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
