package com.melritec.core.uitls

/** Lists of names kept as one comma-separated text. */
object StringListUtils {

    /** The non-blank, trimmed items of a comma-separated text. */
    fun split(text: String?): List<String> =
        text?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /** The distinct non-blank items as an array; just [default] when there are none. */
    fun toArrayOrDefault(items: List<String?>?, default: String): Array<String> {
        val values = items.orEmpty().filterNotNull().map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        return if (values.isEmpty()) arrayOf(default) else values.toTypedArray()
    }
}
