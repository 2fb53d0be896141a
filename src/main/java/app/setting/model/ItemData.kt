package app.setting.model

/**
 * One row of the settings menu: its kind and its text, the menu name that the holders and
 * notifyMenuChanged match on.
 */
class ItemData(val type: ItemType, val text: String)
