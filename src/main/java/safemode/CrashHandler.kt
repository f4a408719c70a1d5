package safemode

/** Handles an uncaught exception; true when it was handled and the app goes on. */
fun interface CrashHandler {
    fun handleException(throwable: Throwable): Boolean
}
