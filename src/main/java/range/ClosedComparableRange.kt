/*
 * Describes a closed range over Comparable values by its two bounds. Static helpers test
 * membership inclusively at both ends and treat any range whose start exceeds endInclusive as
 * empty.
 */
package range

interface ClosedComparableRange<T : Comparable<T>> {
    abstract class ClosedRangeDefaults {
        companion object {
            @JvmStatic
            public fun <T : Comparable<T>> contains(range: ClosedComparableRange<T>, value: T): Boolean {
                return value >= range.start && value <= range.endInclusive
            }
            @JvmStatic
            public fun <T : Comparable<T>> isEmpty(range: ClosedComparableRange<T>): Boolean {
                return range.start.compareTo(range.endInclusive) > 0
            }
        }
    }
    val start: T
    val endInclusive: T
}
