package event

/**
 * Holds the configuration model the event pages read, set once by the main screen and dropped on a
 * language change, and whether the home opens on the personalized tab.
 */
object EventModelProvider {
    private var model: Any? = null
    private var personalizedHome = false

    @JvmStatic
    fun getModel(): Any? = model

    @JvmStatic
    fun setModel(value: Any?) {
        model = value
    }

    @JvmStatic
    fun isPersonalizedHome(): Boolean = personalizedHome

    @JvmStatic
    fun setPersonalizedHome(value: Boolean) {
        personalizedHome = value
    }

    @JvmStatic
    fun reset() {
        model = null
        personalizedHome = false
    }
}
