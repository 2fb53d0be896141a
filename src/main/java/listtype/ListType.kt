package listtype

/**
 * Product layout of a search result list: a one-column list, a two-column grid (view type 200, the
 * grid the span lookup halves) or a one-column big image row. The shop's prdLkngWyCd picks the first
 * layout; the list type button steps through them in declaration order. imageLevel is the level of
 * the button's level-list icon, trackingName the analytics label.
 */
enum class ListType(
    val code: String,
    val viewType: Int,
    val imageLevel: Int,
    private val typeName: String
) {
    LIST("01", 100, 0, "리스트"),
    GRID("02", 200, 1, "썸네일"),
    BIG("03", 300, 2, "이미지강조형");

    fun trackingName(): String = typeName

    /** The following layout, LIST after BIG. */
    fun next(): ListType = values()[(ordinal + 1) % values().size]

    /** The preceding layout, BIG before LIST. */
    fun previous(): ListType = values()[(ordinal + values().size - 1) % values().size]

    companion object {
        /** An unknown or missing code starts with the list layout. */
        @JvmStatic
        fun fromCode(code: String?): ListType = values().firstOrNull { it.code == code } ?: LIST
    }
}
