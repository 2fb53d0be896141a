package app.observable

/**
 * Told by ObservableList after a change that notifies.
 */
interface ChangeListener {
    fun onChanged()
}
