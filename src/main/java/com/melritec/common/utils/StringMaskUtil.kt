package com.melritec.common.utils

import android.text.TextUtils

/**
 * 字符串脱敏工具
 */
object StringMaskUtil {

    /**
     * 对字符串进行脱敏：隐藏前面部分字符，只保留最后 length 位以及前缀 ****
     * 输出格式：**** 123456 （length=6 时保留最后 6 位）
     *
     * @param str    原始字符串，可能为空
     * @param length 保留的明文字符数量，小于 0 时原样返回
     * @return 脱敏后的字符串
     */
    fun maskTail(str: String, length: Int): String {
        // Empty input gives "".
        if (TextUtils.isEmpty(str)) return ""
        if (length < 0 || str.length <= length) return str
        // Example: ("13812345678", 4) gives "**** 5678"; a length of 0 gives "**** ".
        return "**** ${str.substring(str.length - length)}"
    }
}
