/*
 * Sets the ENGINE_LOG level and reports the JVM proxy and, outside release builds, a local
 * certificate directory. It also keeps a list of CertBean entries encrypted in app file storage
 * under one key. loadCerts decrypts and parses that list. addCert puts a new entry at the front,
 * rewrites storage when the entry is flagged as an update, and returns the Base64-decoded content
 * to use.
 */
package com.melritec.core.rust

import android.system.Os
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.WorkerThread
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.melritec.core.uitls.ActivityKeyUtils
import com.melritec.core.uitls.FileUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.lib.aes.AesCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.io.File

class CertManager {
    private var initialized = false

    init {
        if (!initialized) {
            try {
                // Overwrites any existing value for this process; an Os.setenv failure is only
                // printed.
                Os.setenv("ENGINE_LOG", "error,engine=warn", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getProxyUrl(): String? {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
            return null
        }
        return "http://$host:$port"
    }

    /** Directory holding the SSL proxying certificate in the files directory, or null if there is none.
     */
    fun getCertDirectory(): String? {
        if (AppContextHolder.isReleaseBuild()) return null
        val file = File(AppContextHolder.getContext().filesDir, "lb-ssl-proxying-certificate.crt")

        // length() is 0 for a missing file too, so only a non-empty certificate returns the files
        // directory.
        if (file.length() > 0) return file.parentFile.absolutePath

        return null
    }
    @WorkerThread
    fun addCert(certs: MutableList<CertBean>,  json: String,lastContent: String? = null,
                iEngineTrack:EngineTrack?=null): ByteArray? {
        iEngineTrack?.track(
            "60001",
            4,
            json,
            null
        )
        // Content to decode: the caller's last value, replaced by the new entry's content only
        // when it is an update.
        var icon = lastContent

        iEngineTrack?.track(
            "60001",
            5,
            icon,
            null
        )
        // Throws if Gson yields null, as it does for empty input; the new entry goes to index 0 of
        // the caller's own list.
        val certJson = Gson().fromJson(json, CertBean::class.java)!!
        certs.add(0, certJson)
        if (certJson.isUpdate && !TextUtils.isEmpty(json)) {
            val jsonArray = JSONArray()
            val size = certs.size
            for (i in 0 until size) {
                jsonArray.put(JsonUtils.toJson(certs[i]))
            }
            icon = certJson.content
            // The write runs in the background and is not awaited, so storage may lag the return;
            // the key is getKey(name) plus the name, matching loadCerts.
            GlobalScope.launch(Dispatchers.IO) {
                FileUtils.putString(
                    AppContextHolder.getContext(),
                    "key_cert_info_baby",
                    AesCipher.encrypt(
                        ActivityKeyUtils.getKey("key_cert_info_baby") + "key_cert_info_baby",
                        jsonArray.toString()
                    )
                )
            }
        }


        iEngineTrack?.track(
            "60001",
            6,
            icon,
            null
        )
        // Null or empty content returns null; malformed Base64 makes decode throw.
        if (TextUtils.isEmpty(icon)) {
            return null
        }
        val data = Base64.decode(icon!!, Base64.DEFAULT).asList()

        iEngineTrack?.track(
            "60001",
            7,
            data.toString(),
            null
        )
        return data.toByteArray()
    }

    @WorkerThread
    fun loadCerts(): List<CertBean> {
        val readUserKeyLines = FileUtils.getString(AppContextHolder.getContext(), "key_cert_info_baby")
        val certs = mutableListOf<CertBean>()
        if (!TextUtils.isEmpty(readUserKeyLines)) {
            try {

                // Any failure in decrypting or parsing is swallowed; entries parsed before it
                // stay, so the result can be partial.
                val jsonArray = JsonUtils.toJsonArray(
                    AesCipher.decrypt(
                        ActivityKeyUtils.getKey("key_cert_info_baby") + "key_cert_info_baby",
                        readUserKeyLines
                    )
                )
                if (jsonArray != null && jsonArray.length() > 0) {
                    val n: Int = jsonArray.length()

                    for (index in 0 until n) {

                        val p = Gson().fromJson(jsonArray.getString(index), CertBean::class.java)

                        if (p != null) {
                            certs.add(p)
                        }
                    }
                }
            } catch (ignore: Exception) {
            }

        }
        // Empty when nothing is stored; order matches storage, newest first as written by addCert.
        return certs
    }
}
