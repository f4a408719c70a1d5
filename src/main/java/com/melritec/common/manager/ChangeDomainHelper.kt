package com.melritec.common.manager

import android.net.Uri

/**
 * Replaces blocked or moved domains in the app's addresses: each host of the map is swapped for
 * its replacement. checkDomain drops replacements that point back at their own host.
 */
object ChangeDomainHelper {

    private val domains = LinkedHashMap<String, String>()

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
}
