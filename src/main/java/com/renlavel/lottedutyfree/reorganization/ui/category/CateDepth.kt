/*
 * Holds one node of a category tree, with its child nodes in cateDepthList.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category

data class CateDepth(val id: Int, val name: String, var cateDepthList: MutableList<CateDepth>?, var isTop: Boolean = false, var isBottom: Boolean = false, var isArrow: Boolean = false) {
    /**
     * Fields declared in the body are left out of the generated equals, hashCode, toString and
     * copy.
     */
    var displayName: String = ""
    var imageUrl: String = ""
    var linkUrl: String = ""
    var displayName2: Boolean = false
    var expanded: Boolean = false
    var visible: Boolean = false
    var description: String = ""
    var code: String = ""
    var checked: Boolean = false
}
