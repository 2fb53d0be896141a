package app.search.filter

data class StickyHeaderInfo(
    val useCase: StickyMode,
    val firstStickyHeaderIndex: Int,
    val secondStickyHeaderIndex: Int = -1
) {

  /**
   * The last header count reported by the decoration, which rewrites it in place.
   */
  var currentHeaderIndex: Int = 0

  enum class StickyMode {
    // 兩個 Header 之間間隔一個項目的模式
    TWO_ROW_INTERVAL,

    // 兩個 Header 連續的模式
    TWO_ROW_CONSECUTIVE,
    // 只有一個 Header
    ONE_ROW_NORMAL
  }
}
