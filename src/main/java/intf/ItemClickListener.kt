package intf

import clickevent.ClickEventData

/**
 * Told when a corner item is tapped (the weekly benefit day tabs of the home tab).
 */
interface ItemClickListener {
    fun onItemClick(data: ClickEventData)
}
