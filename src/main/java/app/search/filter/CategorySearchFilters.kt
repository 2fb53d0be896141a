/*
 * Holds the selected category codes at three depths, each as a "^"-joined list, and toggles one
 * code at the depth given by how many "^" segments the input path has.
 */
package app.search.filter

data class CategorySearchFilters(
  var tcatCD: String = "",
  var mcatCD: String = "",
  var scatCD: String = ""
) {

  fun toggleCategory(
    categoryName: String,
    /* true 時會刪除已存在的節點，false 只會新增 */
    isCollapse: Boolean = false
  ) {

    val categoryData = categoryName.split("^").toTypedArray()
    if (categoryData.isEmpty()) {
      this.tcatCD = ""
      this.mcatCD = ""
      this.scatCD = ""
      return
    }

    // The last path segment is the code to toggle, and the segment count picks the list. For
    // example, "A^B" edits mcatCD with "B". A path of four or more segments matches no branch, so
    // no field is written.
    val targetCategoryName = categoryData[categoryData.lastIndex]

    var categoryNames = mutableListOf<String>()
    when (categoryData.size) {
      1 -> {
        categoryNames = tcatCD.split("^").filter { it.isNotEmpty() }.toMutableList()
      }

      2 -> {
        categoryNames = mcatCD.split("^").filter { it.isNotEmpty() }.toMutableList()
      }

      3 -> {
        categoryNames = scatCD.split("^").filter { it.isNotEmpty() }.toMutableList()
      }
    }

    // A code that is already present stays unless isCollapse is true, so duplicates are never
    // added. For example, with mcatCD "X^Y", toggling "A^Y" with isCollapse true leaves "X".
    if (categoryNames.contains(targetCategoryName)) {
      if (isCollapse) {
        // 刪除該節點
        categoryNames.remove(targetCategoryName)
      }
    } else {
      categoryNames.add(targetCategoryName)
    }

    when (categoryData.size) {
      1 -> {
        this.tcatCD = categoryNames.filter { it.isNotEmpty() }.joinToString("^")
      }

      2 -> {
        this.mcatCD = categoryNames.filter { it.isNotEmpty() }.joinToString("^")
      }

      3 -> {
        this.scatCD = categoryNames.filter { it.isNotEmpty() }.joinToString("^")
      }
    }
  }
}
