package gateevent

/**
 * The gate popup of the main screen was closed.
 */
class GatePopupDismissedEvent
