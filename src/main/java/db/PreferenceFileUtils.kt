package db

import android.content.Context
import java.io.File

/**
 * Works on the app's preference files by name: lists them, finds keys in them and clears them
 * except for the keys to keep.
 */
object PreferenceFileUtils {

    /** Names (without ".xml") of the preference files whose name starts with prefix. */
    fun getPreferenceFileNames(context: Context, prefix: String): MutableList<String> {
        val dir = File(context.applicationInfo.dataDir, "shared_prefs")
        val names = dir.list()?.filter { it.startsWith(prefix) && it.endsWith(".xml") }
            ?.map { it.removeSuffix(".xml") } ?: emptyList()
        return names.toMutableList()
    }

    /** The keys of the file that contain one of the given fragments. */
    fun getMatchedKeys(context: Context, fileName: String, fragments: Set<String>): Set<String> {
        val keys = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).all.keys
        return keys.filter { key -> fragments.any { key.contains(it) } }.toSet()
    }

    /**
     * Removes every key of the file (and of its secure companion, when named) that is not in
     * keep; the kept values stay as they were.
     */
    fun clearPreferenceFile(
        context: Context,
        fileName: String,
        secureFileName: String?,
        securityKey: String?,
        keep: Set<String>
    ) {
        clear(context, fileName, keep)
        // Secure files keep their key names in plain text, so they are cleared the same way.
        if (secureFileName != null) {
            clear(context, secureFileName, keep)
        }
    }

    private fun clear(context: Context, fileName: String, keep: Set<String>) {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        prefs.all.keys.filter { it !in keep }.forEach { editor.remove(it) }
        editor.apply()
    }
}
