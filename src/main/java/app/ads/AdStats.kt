package app.ads

/**
 * Counts the splash ads that failed to load or render.
 */
object AdStats {
    /**
     * Starts at 0 and only grows; nothing here resets it.
     */
    var failures = 0

    fun record() {
        failures++
    }
}
