/*
 * Defines one row of a category tree that is shown as a flat list: each row has a CategoryType,
 * display text, open and selected flags, and a depth list holding its child rows. replaceInTree
 * toggles a row's open state in a copy of the flat list. It also replaces the row inside its
 * parent's child list, so both views of the tree point to the new row.
 */
package app.category

data class CategoryItem (
    val type : CategoryType,
    var title : String = "",
    var name : String = "",
    var parentName : String = "",
    var haveChild : Boolean = false,
    var isOpen : Boolean = false,

    var isSelected : Boolean = false,
    var depth : MutableList<CategoryItem> = mutableListOf()
) {

    /**
     * depth 를 가진 트리구조의 list에서 자신을 replace 한 list를 반환한다.
     */
    fun replaceInTree(list: ArrayList<CategoryItem>, i: Int): ArrayList<CategoryItem> {
        // Copying the list copies only references. The parent's depth list is the same object the
        // caller's list holds, so the replacement made below is visible through both lists.
        val searchSnapshot = ArrayList(list)
        val searchItem: CategoryItem = this
        val selfType: Int = searchItem.type.getTypeIndex() // item of category type
        // copy() is a shallow copy, so the new row shares its depth list with the old one.
        val updateItem: CategoryItem = this.copy(isOpen = !(this.isOpen))
        searchSnapshot[i] = updateItem
        // The parent search is skipped for the row at index 0. It scans back from i to the nearest
        // row with a lower type index that holds this exact instance. For example, with
        // [D1(depth=[A,B]), A, B] and i=2, the scan checks index 2, then 1, then 0. D1's depth[1]
        // becomes the new B.
        if (i > 0) {
            var replaceEnd = false
            for (j in i downTo 0) {
                val nextItem = searchSnapshot.getOrNull(j)
                // The row at i itself is never matched, because its type index equals selfType.
                if (nextItem?.type?.getTypeIndex()?.let { it < selfType } == true) {
                    nextItem.depth.forEachIndexed { index, child ->
                        if (searchItem === child) {
                            nextItem.depth[index] = updateItem
                            replaceEnd = true
                        }
                    }
                }
                // Stops at the first parent that contained the row, so ancestors further up are
                // not searched.
                if (replaceEnd) break
            }
        }
        return searchSnapshot
    }

    override fun toString(): String {
        return "ItemData(type=$type, title=$title, name=$name, parentName=$parentName, haveChild=$haveChild" +
            ", isOpen=$isOpen, isSelected=$isSelected, depth=$depth)"
    }

}
