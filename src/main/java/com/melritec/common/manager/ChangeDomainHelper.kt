package com.melritec.common.manager

import android.net.Uri
import org.json.JSONObject

/**
 * Replaces blocked or moved domains in the app's addresses: each host of the map is swapped for
 * its replacement. checkDomain drops replacements that point back at their own host.
 */
object ChangeDomainHelper {

    private val domains = LinkedHashMap<String, String>()

    /** Further addresses of the app status file, as the last status file listed them. */
    private val fullDomains = ArrayList<String>()

    @Synchronized
    fun applyDomainMap(map: Map<String, String>) {
        domains.clear()
        domains.putAll(map)
    }

    @Synchronized
    fun checkDomain() {
        domains.entries.removeAll { it.key.equals(it.value, ignoreCase = true) || it.value.isBlank() }
    }

    @Synchronized
    fun replaceDomain(url: String): String {
        val host = Uri.parse(url).host ?: return url
        val replacement = domains[host] ?: return url
        return url.replaceFirst(host, replacement)
    }

    @Synchronized
    fun getFullDomains(): List<String> = ArrayList(fullDomains)

    /**
     * Takes the domains an app status file names: "domain_map" (host to replacement host) and
     * "full_domains" (further addresses of the status file). A file without them keeps the old ones.
     */
    @Synchronized
    fun updateDomains(status: JSONObject?) {
        val map = status?.optJSONObject("domain_map")
        if (map != null) {
            applyDomainMap(map.keys().asSequence().associateWith { map.optString(it) })
        }
        val urls = status?.optJSONArray("full_domains") ?: return
        fullDomains.clear()
        for (i in 0 until urls.length()) {
            urls.optString(i).takeIf { it.isNotBlank() }?.let { fullDomains.add(it) }
        }
    }
}
