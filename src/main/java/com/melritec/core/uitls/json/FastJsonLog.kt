/*
 * Holds the parser instances and the error reporter. getCurrent picks fastJson2Parser when
 * FastJsonConfig is enabled and fastJsonParser otherwise, and logError uses the same choice as its
 * prefix.
 */
package com.melritec.core.uitls.json

import android.text.TextUtils
import reporter.ErrorReporter

object FastJsonLog {
    var errorCallback: ErrorReporter? = null
    var fastJsonParser: FastJsonParser = FastJsonParser()
    var fastJson2Parser: FastJson2Parser = FastJson2Parser()
    var jsonConverter: JsonConverter = JsonConverter()

    fun getCurrent(): JsonParser {
        return if (FastJsonConfig.isEnabled()) {
            fastJson2Parser
        } else {
            fastJsonParser
        }
    }

    fun logError(error: String?) {
        if (!TextUtils.isEmpty(error)) {
            val prefix = if (FastJsonConfig.isEnabled()) {
                "fastJson2"
            } else {
                "fastJson"
            }
            // For an error "x" with the flag on, this reports "fastJson2:x". An empty or null
            // error, or a null callback, reports nothing.
            val tag = "$prefix:$error"
            errorCallback?.report(tag)
        }
    }

    fun logUrlError(url: String?, error: String?) {
        logError("url = $url" + "error  = " + error)
    }
}
