package clickevent

/**
 * A tapped corner item: its position in the corner, and whether the list should move to it.
 */
data class ClickEventData(
    val position: Int = 0,
    val isMove: Boolean = false,
)
