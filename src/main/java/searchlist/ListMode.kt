package searchlist

/**
 * Which list the search result adapter shows: the product rows of the online or offline tab, the
 * content tab's magazines and broadcasts, or the event tab's events.
 */
enum class ListMode {
    ONLINE,
    OFFLINE,
    CONTENT,
    EVENT
}
