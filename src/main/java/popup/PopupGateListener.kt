package popup

/**
 * Told by the main screen's gate popup (PopupGate) when it has closed.
 */
interface PopupGateListener {
    fun onGatePopupClosed()
}
