/*
 * Swaps StrictMode's static violation logger for a dynamic proxy, so that each call named log is
 * inspected before it goes on to the original logger. hook() first runs initReflection to find the
 * nested logger class, the violation-info class and the static field that holds the logger. It
 * saves the field's value in originalLogger and then writes the proxy into the field; unhook()
 * writes the saved value back. For each log call, processViolationInfo reads the duration and the
 * Violation by reflection, applies the configured minimum-duration and keyword filters, drops
 * repeats by the MD5 of the stack text, and reports through the callback. The callback and config
 * are read again on every violation, so setCallback may be called before or after hook().
 */
package com.melritec.performance.strictmode

import android.os.Build
import android.os.StrictMode
import android.os.strictmode.Violation
import com.melritec.core.uitls.LogUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

/**
 * StrictMode 监控器
 * 通过反射劫持 StrictMode 的 ViolationLogger 字段，在 Violation 发生时收集堆栈信息
 * 并通过回调通知上层
 */
internal object StrictModeHook {
    private const val TAG = "StrictModeHook"

    /**
     * Violation 回调接口
     */
    private var callback: ViolationCallback? = null

    /**
     * 是否已经注入
     */
    private var isHooked = false

    /**
     * StrictMode 内部类引用
     */
    private var  violationLoggerClass: Class<*>? = null
    /**
     * Resolved to the first nested class of StrictMode whose simple name is either ViolationInfo
     * or ViolationReport; processViolationInfo uses it for every field lookup.
     */
    private var   violationInfoClass: Class<*>? = null

    /**
     * Supplies mDurationMillis as a minimum-duration threshold and mFilterKeyWords as stack
     * keywords; when it is null, neither filter applies.
     */
    private var mModeMonitorConfig: StrictModeHookMonitor.StrictModeMonitorBuilder.StrictModeConfig? =
        null

    /**
     * 最近处理过的 Violation 去重 Map
     */
    private val recentDeduplicationMaps = ConcurrentHashMap<String, String>()

    /**
     * 日志记录器字段
     */
    private var loggerField: Field? = null

    /**
     * 日志记录器字段名（可能有多种命名）
     */

    private val possibleLoggerFieldNames = listOf(
        "sLogger",
        "sViolationLogger",
        "violationLogger",
        "logger",
        "mLogger"
    )

    /**
     * 原始的日志记录器
     */
    internal var originalLogger: Any? = null

    /**
     * 打印 StrictMode 信息（用于调试）
     */
    private fun dumpStrictModeInfo() {
        try {
            LogUtils.debug(TAG, "=== StrictMode Class Info ===")

            // 打印 StrictMode 的所有字段
            LogUtils.debug(TAG, "Fields:")
            StrictMode::class.java.declaredFields.forEach { field ->
                field.isAccessible = true
                try {
                    val value = field.get(null)
                    LogUtils.debug(TAG, "  ${field.name}: ${field.type.name} = $value")
                } catch (e: Exception) {
                    LogUtils.debug(TAG, "  ${field.name}: ${field.type.name} (error accessing: ${e.message})")
                }
            }

            // 打印所有内部类
            LogUtils.debug(TAG, "Inner Classes:")
            StrictMode::class.java.declaredClasses.forEach { clazz ->
                LogUtils.debug(TAG, "  ${clazz.name}")
            }

            // 打印所有方法
            LogUtils.debug(TAG, "Methods:")
            StrictMode::class.java.declaredMethods.forEach { method ->
                LogUtils.debug(TAG, "  ${method.name}(${method.parameterTypes.joinToString()}): ${method.returnType.name}")
            }

            LogUtils.debug(TAG, "=== End StrictMode Class Info ===")
        } catch (e: Exception) {
            LogUtils.error(TAG, "Error dumping StrictMode info", e)
        }
    }

    /**
     * 初始化反射相关
     */
    private fun initReflection(): Boolean {
        // Each resolved item stays cached in its field, so a later call only searches for what is
        // still missing. It returns false as soon as any of the three items cannot be found.
        return try {
            // 缓存 ViolationLogger 类
            if (violationLoggerClass == null) {
                // find returns the first nested class whose simple name matches, or null when none
                // does.
                violationLoggerClass = StrictMode::class.java.declaredClasses.find { clazz ->
                    clazz.simpleName == "ViolationLogger"
                }.also {
                    if (it != null) {
                        LogUtils.debug(TAG, "Found ViolationLogger class: ${it.name}")
                    }
                }
            }

            if (violationLoggerClass == null) {
                LogUtils.warn(TAG, "Could not find ViolationLogger class")
                return false
            }

            // 缓存 ViolationInfo 类
            if (violationInfoClass == null) {
                violationInfoClass = StrictMode::class.java.declaredClasses.find { clazz ->
                    clazz.simpleName == "ViolationInfo" || clazz.simpleName == "ViolationReport"
                }.also {
                    if (it != null) {
                        LogUtils.debug(TAG, "Found ViolationInfo class: ${it.name}")
                    }
                }
            }

            if (violationInfoClass == null) {
                LogUtils.warn(TAG, "Could not find ViolationInfo class")
                return false
            }

            // 缓存日志记录器字段
            if (loggerField == null) {
                // 尝试直接通过字段名查找
                for (fieldName in possibleLoggerFieldNames) {
                    // A missing name throws NoSuchFieldException, which is swallowed so the next
                    // name is tried. A field counts only if its current static value is a non-null
                    // instance of the logger class, so a matching name that holds null is skipped.
                    try {
                        val field = StrictMode::class.java.getDeclaredField(fieldName)
                        field.isAccessible = true
                        val value = field.get(null)
                        if (value != null && violationLoggerClass!!.isInstance(value)) {
                            loggerField = field
                            LogUtils.debug(TAG, "Found logger field: $fieldName")
                            break
                        }
                    } catch (e: Exception) {
                        // 继续尝试下一个字段名
                    }
                }

                // 如果还没找到，遍历所有字段
                if (loggerField == null) {
                    LogUtils.debug(TAG, "Trying to find logger field by scanning all fields")
                    // Fallback scan over every declared field. For an instance field, get(null)
                    // throws; that is caught and the scan moves on.
                    for (field in StrictMode::class.java.declaredFields) {
                        try {
                            field.isAccessible = true
                            val value = field.get(null)
                            if (value != null && violationLoggerClass!!.isInstance(value)) {
                                loggerField = field
                                LogUtils.debug(TAG, "Found logger field by scanning: ${field.name}")
                                break
                            }
                        } catch (e: Exception) {
                            // 忽略
                        }
                    }
                }

                if (loggerField == null) {
                    LogUtils.warn(TAG, "Could not find logger field")
                    return false
                }
            }

            // Reached only when the logger class, the info class and the logger field are all
            // resolved.
            true
        } catch (e: Exception) {
            LogUtils.error(TAG, "Failed to initialize reflection", e)
            false
        }
    }

    /**
     * 处理 ViolationInfo，提取堆栈信息
     */
    private fun processViolationInfo(violationInfo: Any?) {

        // -1 means the duration is unknown. It stays -1 when none of the candidate field names
        // resolve, and the duration filter below then lets the violation through.
        var durationMillis = -1
        try {
            // 获取 durationMillis
            try {
                val durationField = violationInfoClass!!.getDeclaredField("durationMillis")
                durationField.isAccessible = true
                durationMillis = durationField.getInt(violationInfo)
            } catch (e: Exception) {
                // 尝试其他可能的字段名
                LogUtils.debug(TAG, "Could not get durationMillis: ${e.message}")
                // Tried in order, and the first name that reads as an int wins.
                val possibleDurationFields = listOf("duration", "mDurationMillis", "timeMillis")
                for (fieldName in possibleDurationFields) {
                    try {
                        val field = violationInfoClass!!.getDeclaredField(fieldName)
                        field.isAccessible = true
                        durationMillis = field.getInt(violationInfo)
                        LogUtils.debug(TAG, "Found duration field: $fieldName = $durationMillis")
                        break
                    } catch (e2: Exception) {
                        // 继续尝试
                    }
                }
            }


            // Drops short violations only when a positive threshold is set. Example: with a
            // threshold of 100, a duration of 40 returns here, while 150 or an unknown -1
            // continue. A threshold of 0, or no config at all, disables this check.
            if( (mModeMonitorConfig?.mDurationMillis ?: -1) >0 && durationMillis >= 0 && durationMillis < (mModeMonitorConfig?.mDurationMillis!!) ) {
                LogUtils.debug(TAG, "durationMillis is too long: $durationMillis")
                return
            }


            // 获取 Violation 对象
            var violation: Violation? = null
            try {
                val violationField = violationInfoClass!!.getDeclaredField("mViolation")
                violationField.isAccessible = true
                // The android.os.strictmode.Violation type exists only from API 28, so on older
                // releases violation stays null even when the field is found.
                violation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    violationField.get(violationInfo) as? Violation
                } else {
                    null
                }
            } catch (e: Exception) {
                LogUtils.debug(TAG, "Could not get mViolation: ${e.message}")
                // 尝试其他可能的字段名
                val possibleViolationFields = listOf("violation", "strictModeViolation")
                // The loop stops at the first fallback name that exists, even when its value is
                // not a Violation and the cast leaves violation null.
                for (fieldName in possibleViolationFields) {
                    try {
                        val field = violationInfoClass!!.getDeclaredField(fieldName)
                        field.isAccessible = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            violation = field.get(violationInfo) as? Violation
                        }
                        LogUtils.debug(TAG, "Found violation field: $fieldName")
                        break
                    } catch (e2: Exception) {
                        // 继续尝试
                    }
                }
            }

            // 如果还是获取不到，尝试直接打印 ViolationInfo 的所有字段
            if (violation == null) {
                // Without a Violation, every field of the info object is written to the debug log,
                // and processing then continues with no stack text.
                LogUtils.debug(TAG, "Violation object not found, trying to extract info from violationInfo")
                try {
                    violationInfoClass!!.declaredFields.forEach { field ->
                        field.isAccessible = true
                        val value = field.get(violationInfo)
                        LogUtils.debug(TAG, "ViolationInfo field: ${field.name} = $value")
                    }
                } catch (e: Exception) {
                    LogUtils.error(TAG, "Error printing ViolationInfo fields", e)
                }
            }

            // 获取堆栈信息和 Violation 类型
            var violationType: String? = null

            // Starts true when the keyword list is empty or the config or list is null, so nothing
            // is filtered. Otherwise it starts false until a frame matches.
            var inTargetChain = mModeMonitorConfig?.mFilterKeyWords?.isEmpty() ?: true

            // When violation is null, no frame is ever checked, so with a non-empty keyword list
            // such violations are dropped at the check below.
            val stackTraceString: String? = violation?.let { violationValue ->
                violationType = violationValue::class.java.simpleName
                buildString {
                    violationValue.stackTrace.forEach { step ->
                        val stackStep = "${step.className}#${step.methodName}(${step.fileName}:${step.lineNumber})"
                        append(stackStep).also { append("\n") }
                        // Plain substring match: one keyword found in any one frame is enough to
                        // keep the violation.
                        mModeMonitorConfig?.mFilterKeyWords?.forEach { keyword ->
                            if (stackStep.contains(keyword)) {
                                inTargetChain = true
                            }
                        }
                    }
                }
            }

            if (!inTargetChain) {
                LogUtils.debug(TAG, "Stack trace not contain filter key word")
                return
            }

            // A null stack hashes as the empty string, so all violations without a Violation
            // object share one key, and only the first of them is reported.
            val cacheKey = md5(stackTraceString ?:"")
            // Keys are only ever added in this object, so each distinct stack text is reported at
            // most once while the object lives.
            if (recentDeduplicationMaps.containsKey(cacheKey)) {
                LogUtils.debug(TAG, "Stack trace already processed: $cacheKey")
                return
            }

            // The key is recorded before the callback runs, so a callback that throws still marks
            // the stack as handled, and the stack is not retried.
            recentDeduplicationMaps[cacheKey] = cacheKey

            LogUtils.debug(TAG, "StrictMode Violation: $violationType Duration: $durationMillis ms")
            LogUtils.debug(TAG, "Stack trace: $stackTraceString")
            // 通过回调通知上层
            callback?.onViolation(
                violation = violation,
                violationType = violationType ?: "Unknown",
                durationMillis = durationMillis,
                stackTrace = stackTraceString
            )
        } catch (e: Exception) {
            // Every failure is swallowed here, so the proxy still forwards the call to the
            // original logger afterwards.
            LogUtils.error(TAG, "Failed to process violation info", e)
        }
    }

    /**
     * 注入 StrictMode 监控
     */
    fun hook(): Boolean {
        // Makes repeated calls harmless: the proxy is never wrapped around itself.
        if (isHooked) {
            LogUtils.notice(TAG, "StrictMode logger already hooked")
            return true
        }

        if (!initReflection()) {
            return false
        }

        return try {
            val loggerField = this.loggerField!!
            // Captured before the field is replaced; the proxy forwards to this value and unhook
            // restores it.
            originalLogger = loggerField.get(null)
            if (originalLogger == null) {
                LogUtils.warn(TAG, "Original logger is null")
                return false
            }

            // 代理的 ViolationLogger 实现：先处理 ViolationInfo，再交给原始日志记录器
            val proxyLogger = object : InvocationHandler {
                // Every method of the logger interface passes through here. Only log with at least
                // one argument is inspected; then the same call, with the same arguments, is
                // replayed on the original logger, and its result is returned.
                override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
                    if (method.name == "log" && !args.isNullOrEmpty()) {
                        processViolationInfo(args[0])
                    }
                    // Returns null instead of forwarding if no original logger is held.
                    val logger = originalLogger ?: return null
                    return if (args == null) method.invoke(logger) else method.invoke(logger, *args)
                }
            }

            // 创建代理实例
            val logger = Proxy.newProxyInstance(
                violationLoggerClass!!.classLoader,
                arrayOf(violationLoggerClass!!),
                proxyLogger
            )

            // 替换为代理
            loggerField.set(null, logger)

            // Set only after the field write has succeeded, so a failed write leaves the object
            // unhooked.
            isHooked = true
            LogUtils.info(TAG, "Successfully hooked StrictMode logger")
            true
        } catch (e: Exception) {
            LogUtils.error(TAG, "Failed to hook StrictMode logger", e)
            false
        }
    }

    /**
     * 取消注入
     */
    fun unhook(): Boolean {
        // Also reports success when there is nothing to restore.
        if (!isHooked || loggerField == null || originalLogger == null) {
            return true
        }

        return try {
            // Writes back the logger captured by hook(); from then on, StrictMode's own logger
            // receives violations directly again.
            loggerField!!.set(null, originalLogger)
            isHooked = false
            LogUtils.info(TAG, "Successfully unhooked StrictMode logger")
            true
        } catch (e: Exception) {
            LogUtils.error(TAG, "Failed to unhook StrictMode logger", e)
            false
        }
    }

    /**
     * 检查是否已注入
     */
    fun isHooked(): Boolean = isHooked

    /**
     * 计算字符串的 MD5 值
     *
     * @param input        要计算的字符串
     * @param defaultValue 当无法计算时返回的默认值
     * @return MD5 哈希值（小写十六进制），若无法计算则返回默认值
     */
    fun md5(input: String, defaultValue: String = ""): String {
        // Hashes the UTF-8 bytes of the input and prints each of the 16 digest bytes as two
        // lowercase hex digits, giving 32 characters. A byte of -1 is printed as "ff" and a byte
        // of 10 as "0a".
        return try {
            MessageDigest.getInstance("MD5")
                .digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.error(TAG, "MD5 algorithm not available", e)
            // An empty default would make every hashed stack share one dedup key.
            defaultValue
        } catch (e: Exception) {
            LogUtils.error(TAG, "Error calculating MD5", e)
            defaultValue
        }
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: ViolationCallback, modeMonitorConfig: StrictModeHookMonitor.StrictModeMonitorBuilder.StrictModeConfig? = null) {
        // Both values are read afresh on every violation, so calling this again changes reporting
        // without another hook(). Passing a null config turns off the duration and keyword
        // filters.
        this.callback = callback
        this.mModeMonitorConfig = modeMonitorConfig
    }

    /**
     * Violation 回调接口
     */
    interface ViolationCallback {
        /**
         * 当检测到 StrictMode Violation 时调用
         *
         * @param violation      Violation 对象 (可能为 null)
         * @param violationType  Violation 类型
         * @param durationMillis 耗时（毫秒）
         * @param stackTrace     完整的堆栈信息
         */
        fun onViolation(
            violation: Violation?,
            violationType: String,
            durationMillis: Int,
            stackTrace: String?
        )
    }
}
