/*
 * Holds a popup's URL and title, both defaulting to empty strings when omitted.
 */
package app.model

class PopupInfo (
    val popupUrl: String = "",
    val popupTitle: String = ""
)
