package uiversion

import appcontext.AppContextHolder

/** The version of the app's user interface the member sees (the app's version name). */
object UiVersionHelper {
    @JvmStatic
    fun getUiVersion(): String = AppContextHolder.getContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }
}
