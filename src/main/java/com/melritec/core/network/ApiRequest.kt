/*
 * Describes one HTTP request and builds it from an ApiMethod. RequestBuilder.build works out the
 * relative URL, headers and body, then the absolute URL. For GET, the parameters that have values
 * go into a query string sorted by name, and there is no body. For other methods they go into a
 * JSON object body, and the URL is the path alone. The timing, cache and response fields start
 * empty and can be changed after the request is built.
 */
package com.melritec.core.network

import android.text.TextUtils
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.JsonUtils
import converter.ParameterConverter
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.Collections
import java.util.TreeMap

class ApiRequest(
    @get:JvmName("url") val url: String,
    @get:JvmName("method") val method: String,
    @get:JvmName("headers") var headers: HashMap<String, String>,
    @get:JvmName("body") val body: String?,
    @get:JvmName("type") val type: Type?,
    @get:JvmName("apiMethod") val apiMethod: ApiMethod,
    @get:JvmName("fullUrl") val fullUrl:String,
) {
    var startTime: Long = 0
    var endTime: Long = 0
    var cacheKey: String? = null
    var responseText: String? = null
    var deadline = Long.MIN_VALUE

    /**
     * These method names are compared with apiMethod.httpMethod. The GET checks ignore case.
     */
    companion object {
        const val METHOD_POST = "POST"
        const val METHOD_GET = "GET"
        const val METHOD_PUT = "PUT"
        const val METHOD_PATCH = "PATCH"
        const val METHOD_HEAD = "HEAD"
        const val METHOD_DELETE = "DELETE"
    }

    class RequestBuilder constructor(val apiMethod: ApiMethod) : ParameterConverter<Any, String> {


        /**
         * The url field keeps the relative form and fullUrl holds the absolute one. The two are
         * the same when the path already starts with http: or https:.
         */
        fun build(): ApiRequest {
            val url = buildRequestUrl()
            val headers = buildHeaders()
            val body = buildBody()
            val absoluteUrl = toAbsoluteUrl(url)
            return ApiRequest(
                url,
                apiMethod.httpMethod,
                headers,
                body,
                apiMethod.responseType,
                apiMethod,
               absoluteUrl,
            )
        }

        /**
         * Starts from the resolved path and adds name=value& for each parameter that has a value.
         * "?" is added before the first of these only if the text has none yet. Example: path
         * "/items" with strings a="1", b=null and c="x y" gives "/items?a=1&c=x+y".
         */
        private fun buildQuery(parameters: List<RequestParam>): String {
            val query = StringBuilder()
            query.append(buildPath())
            parameters.forEach {
                if (hasValue(it)) {
                    if (!query.contains("?")) {
                        query.append("?")
                    }
                    query.append(it.name).append("=").append(convert(it.value, apiMethod.apiPath)).append(
                        "&"
                    )
                }
            }
            // Drops the separator left by the last parameter. When no parameter has a value, only
            // the path comes back.
            return if (query.endsWith("&")) {
                query.substring(0, query.length - 1)
            } else query.toString()
        }

        /**
         * Null entries and null values are left out of both the query and the body.
         */
        private fun hasValue(parameter: RequestParam?): Boolean {
            return parameter != null && parameter.value != null
        }


        private fun sortedParameters(): List<RequestParam> {
            // Sorting a copy leaves the order of the ApiMethod's own list unchanged.
            val requestParamsSorted = ArrayList(apiMethod.dealtParameters)
            if (!CollectionUtils2.isEmpty(requestParamsSorted)) {
                try {
                    Collections.sort(requestParamsSorted, ParamComparator)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return requestParamsSorted
        }


        private fun buildBody(): String? {
            if (METHOD_GET.equals(apiMethod.httpMethod, ignoreCase = true)) {
                return null
            }
            // The TreeMap orders the JSON keys by name. When two parameters share a name, the
            // later one in sorted order overwrites the earlier.
            val parameters = TreeMap<String, Any>()
            sortedParameters().forEach {
                if (hasValue(it)) {
                    parameters[it.name] = it.value
                }
            }
            return JsonUtils.toJson(parameters)
        }

        private fun toAbsoluteUrl(api: String): String {
            return if (api.startsWith("http:") || api.startsWith("https:")) {
                api
            } else RustEngine.instance.baseUrl + api
        }

        /**
         * Copies each name and value pair by index. A repeated name keeps its last value, and null
         * headers give an empty map.
         */
        private fun buildHeaders(): HashMap<String, String> {
            val headers = HashMap<String, String>()
            apiMethod.headers?.let { h -> (0 until h.size()).map { h.name(it) to h.value(it) } }?.forEach {
                headers[it.first] = it.second
            }
            return headers
        }

        private fun buildPath(): String {
            // A non-empty baseUrl goes before the apiPath. If apiPath is null and baseUrl is
            // empty, the result is "".
            var url: String? = if (TextUtils.isEmpty(apiMethod.baseUrl)) {
                apiMethod.apiPath
            } else {
                apiMethod.baseUrl + (apiMethod.apiPath ?: "")
            }
            if (url == null) {
                return ""
            } else {
                if (CollectionUtils2.isEmpty(apiMethod.pathParameters)) {
                    return url
                }
                apiMethod.pathParameters.forEach {
                    // Every "{name}" is replaced with the value's toString(). Example:
                    // "/users/{id}" with id=7 becomes "/users/7".
                    url = url?.replace("{" + it.name + "}",it.value.toString())
                }
                return url!!
            }
        }

        private fun buildRequestUrl(): String {
            return when (apiMethod.httpMethod.uppercase()) {
                // Only GET puts parameters in the query. POST, PUT and DELETE use the path alone,
                // as does any other method (PATCH, HEAD). This match ignores case, like the GET
                // check in buildBody.
                METHOD_GET -> buildQuery(sortedParameters())
                METHOD_POST, METHOD_PUT, METHOD_DELETE -> buildPath()
                else -> buildPath()
            }
        }

        /**
         * A null parameter sorts as if its name were empty, so it comes first. Names are compared
         * case-sensitively, which puts uppercase before lowercase.
         */
        private object ParamComparator : Comparator<RequestParam?> {
            override fun compare(param1: RequestParam?, param2: RequestParam?): Int {
                val key1: String = if (param1 != null) param1.name else ""
                val key2: String = if (param2 != null) param2.name else ""
                return key1.compareTo(key2)
            }
        }

        /**
         * Strings are URL-encoded as UTF-8. Other values become JSON text, which is put into the
         * query without encoding.
         */
        override fun convert(parameter: Any, url: String): String {
            return if (parameter is String) {
                URLEncoder.encode(parameter, "UTF-8")!!
            } else {
                JsonUtils.toJson(parameter)!!
            }
        }
    }
}
