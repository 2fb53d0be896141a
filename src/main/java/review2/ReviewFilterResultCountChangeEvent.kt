/*
 * Carries a possibly null review count for a filter result change.
 */
package review2

data class ReviewFilterResultCountChangeEvent(
    val reviewCount : Int?
)
