/*
 * Lets a caller through only when more than 1000 ms have passed since the previous check, using
 * one timestamp shared by all instances.
 */
package app.permission

/**
 * 디바운스 클래스
 */
class DebounceGate {

    companion object {
        @Volatile
        private var instance: DebounceGate? = null

        @JvmStatic
        val shared: DebounceGate
            get() {
                instance ?: synchronized(this) {
                    instance ?: DebounceGate().also { instance = it }
                }
                return instance!!
            }

        private var lastCallTime = 0L
    }

    fun shouldProceed(): Boolean {
        val shouldProceed = System.currentTimeMillis() - lastCallTime
        // Reset even on refused calls, so rapid repeats keep being blocked.
        lastCallTime = System.currentTimeMillis()
        return shouldProceed > 1000

    }
}
