package s9

/**
 * The runtime-permission requests that are waiting for an answer in this run.
 */
object PermissionRequest2 {
    private val pending = mutableSetOf<String>()

    /** Starts a run with no request pending. */
    fun init() {
        pending.clear()
    }
}
