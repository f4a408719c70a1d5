package reporter

/** Takes an error's tag to report (FastJsonLog's parse errors). */
fun interface ErrorReporter {
    fun report(tag: String)
}
