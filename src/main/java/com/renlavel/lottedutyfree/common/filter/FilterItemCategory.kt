/*
 * Models a node of a category filter tree that Gson fills from JSON fields, with parent and
 * children links and per-node selected and open flags. The selection helpers climb parent links,
 * toggling or setting ancestors, and stop when a sibling with another dispShopNo is already
 * selected. The clearing helpers unselect and close nodes going up or down the tree. The two copy
 * routines deep-copy a whole linked tree through a shared map, so each original node maps to
 * exactly one copy. Every helper acts on the node passed in, not on the receiver, so any instance
 * can call them.
 */
package com.renlavel.lottedutyfree.common.filter

import android.util.Log
import com.renlavel.lottedutyfree.common.util.Logger
import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties take part in the generated equals, hashCode and copy. Two nodes with
 * the same field values are therefore equal even if they sit in different places in the tree, and
 * the copy maps below treat them as one node.
 */
data class FilterItemCategory(
    @SerializedName("dispShopNo") var dispShopNo: String? = null,
    @SerializedName("dispShopNm") var dispShopNm: String? = null,
    @SerializedName("treDpth") var treDpth: String? = null,
    @SerializedName("hgrnkShopNo" ) var hgrnkShopNo: String? = null,
    @SerializedName("categoryNm") var categoryNm: String? = null,
    @SerializedName("categoryNo") var categoryNo: String? = null,
    @SerializedName("categoryCnt") var categoryCnt: Int = 0,
    @SerializedName("catNm") var catNm: String? = null,
    @SerializedName("catCd") var catCd: String? = null,
    @SerializedName("iconClsNm") var iconClsNm: String? = null,
    var isSelected: Boolean = false,
    var isTotalYn: Boolean = false,
    var isOpen: Boolean = false
) {
    /**
     * Declared in the body, so parent and children are left out of equals, hashCode and toString,
     * which keeps toString from looping over the two-way links.
     */
    var parent: FilterItemCategory? = null
    val children: MutableList<FilterItemCategory> = mutableListOf()

    val displayNodes = mutableListOf<FilterItemCategory>()

    /**
     * The map is shared through the whole recursion, and each original's copy is recorded before
     * any links are followed, so the parent→child→parent cycle ends at the cached entry. Copying
     * the parent first means the whole connected tree is copied, not just this subtree. Only
     * dispShopNo, dispShopNm, treDpth, hgrnkShopNo, isSelected and isOpen are carried over; every
     * other field takes its default.
     */
    fun copyItem(original: FilterItemCategory, copiedItems: MutableMap<FilterItemCategory, FilterItemCategory>): FilterItemCategory {
        if (copiedItems.containsKey(original)) {
            return copiedItems[original]!!
        }


        val copiedItem = FilterItemCategory(
            dispShopNo = original.dispShopNo,
            dispShopNm = original.dispShopNm,
            treDpth = original.treDpth,
            hgrnkShopNo = original.hgrnkShopNo,
            isSelected = original.isSelected,
            isOpen = original.isOpen
        )

        // Must come before the parent and children are followed, because the parent's copy reaches
        // this node again through its children and must get this entry back.
        copiedItems[original] = copiedItem

        original.parent?.let {
            copiedItem.parent = copyItem( it, copiedItems)
        }

        // Each child's own parent link already resolves to copiedItem through the map, and apply
        // sets it again explicitly. Example: copying B under A with sibling C builds B', then A',
        // whose children are B' (cached) and C', then B's children.
        copiedItem.children.addAll(
            original.children.map { child ->
                copyItem(child, copiedItems).apply {
                    parent = copiedItem
                }
            }.toList()
        )
        return copiedItem
    }

    /**
     * Climbs parent links until it finds a node that has no parent and treDpth "1". Returns null
     * if the chain runs out first, for example at a parentless node whose treDpth is "2".
     */
    fun findParent(filterItemCategory: FilterItemCategory?): FilterItemCategory? {
        filterItemCategory?.let {
            if (it.parent == null && it.treDpth == "1") {
                return it
            } else {
                return findParent(it.parent)
            }
        } ?: run {
            return null
        }
    }
    /**
     * 트리에서 부모노드를 선택한다.
     * dispShopNo가 9이면 isSelected를 isTotalSelected의 반대 값으로 설정하고, 그 외에는 선택 상태를 뒤집는다.
     */
    fun selectParent(filterItemCategory: FilterItemCategory?,dispShopNo: String?, isTotalSelected:Boolean = false ):FilterItemCategory? {
        // Returns null without changing anything when either argument is null. The dispShopNo
        // argument, not each node's own number, decides the rule at every level, so passing "9"
        // with isTotalSelected false marks the node and every ancestor it reaches as selected.
        filterItemCategory?.let {
            dispShopNo?.let {
                if (filterItemCategory.parent != null && filterItemCategory.treDpth != "1") {
                    //9번이면
                    if (dispShopNo == "9") {
                        filterItemCategory.isSelected = !isTotalSelected
                    } else { //그 외에는 뒤집음
                        filterItemCategory.isSelected = !filterItemCategory.isSelected
                    }
                    // The scan compares by dispShopNo, so it skips the node itself and any sibling
                    // sharing its number. The first selected sibling with another number ends the
                    // walk with null and leaves the ancestors as they are; that sibling is
                    // unselected only when its own dispShopNo is "9". Example: selecting leaf L
                    // under B under root A, with no other selected siblings, toggles L, B and A
                    // and returns A.
                    filterItemCategory.parent?.let { parent ->
                        parent.children?.forEach { child ->
                            if (child.isSelected) {
                                if (child.dispShopNo != filterItemCategory.dispShopNo) {
                                    if (child.dispShopNo == "9") {
                                        child.isSelected = false
                                    }
                                    return null
                                } else return@forEach

                            }
                        }
                    }
                    return selectParent(
                        filterItemCategory = filterItemCategory.parent,
                        dispShopNo = dispShopNo, isTotalSelected = isTotalSelected
                    )
                } else {
                    // Reached at a depth-1 node or a node without a parent. Its flag is set by the
                    // same rule, and it is returned as the top of the walk.
                    if (dispShopNo == "9") {
                        filterItemCategory.isSelected = !isTotalSelected
                    } else { //그 외에는 뒤집음
                        filterItemCategory.isSelected = !filterItemCategory.isSelected
                    }
                    return filterItemCategory
                }
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    /**
     * Sets isSelected to true on the node and each ancestor, logging each one. It stops after the
     * first node that has no parent or has treDpth "1", and that last node is set too.
     */
    fun selectParent(filterItemCategory: FilterItemCategory?) {
        filterItemCategory?.let {
            filterItemCategory.isSelected = true
            Log.d("selectTreeTest", "${filterItemCategory.treDpth} :: ${filterItemCategory.dispShopNm} :: ${filterItemCategory.isSelected}")
            if (filterItemCategory.parent != null && filterItemCategory.treDpth != "1") {
                selectParent(filterItemCategory = filterItemCategory.parent)
            }
        }
    }

    /**
     * Works like the three-argument selectParent but without the "9" rule and without clearing any
     * sibling. A selected sibling with another dispShopNo ends the walk with null; otherwise the
     * top node is toggled and returned.
     */
    fun selectParent2(filterItemCategory: FilterItemCategory?):FilterItemCategory? {
        filterItemCategory?.let {
                if (filterItemCategory?.parent != null && filterItemCategory?.treDpth != "1") {
                    //선택 상태를 뒤집음
                    filterItemCategory.isSelected = !filterItemCategory.isSelected
                    Log.d("selectTreeTest", "${filterItemCategory.treDpth} :: ${filterItemCategory.dispShopNm} :: ${filterItemCategory.isSelected}")
                    filterItemCategory.parent?.let{ parent ->
                        parent.children?.forEach { child ->
                            if(child.isSelected) {
                                if (child.dispShopNo != filterItemCategory.dispShopNo) {
                                    Log.d(
                                        "selectTreeTest",
                                        "같은 뎁스의 자식들 ${child.treDpth} :: ${child.dispShopNm} :: ${child.isSelected}"
                                    )
                                    return null
                                }
                            }
                        }
                    }

                    return selectParent2(filterItemCategory = filterItemCategory.parent)
                } else {
                    //선택 상태를 뒤집음
                    filterItemCategory.isSelected = !filterItemCategory.isSelected
                    return filterItemCategory
                }
        } ?: run {
            return null
        }
    }


    /**
     * Unselects the node and walks up, closing and unselecting ancestors until one still has a
     * selected child with another dispShopNo; that ancestor keeps its selection and open state. A
     * parentless depth-1 node is unselected and closed, and the walk ends there.
     */
    fun makeParentUnSelected(filterItemCategory: FilterItemCategory?) {
        filterItemCategory?.let {
            if (filterItemCategory?.parent == null && filterItemCategory.treDpth == "1") {
                filterItemCategory?.isSelected = false
                filterItemCategory?.isOpen = false
            } else {
                filterItemCategory?.isSelected = false
                // For a depth-2 node numbered "9", every child of its parent is closed, the node
                // included.
                if (filterItemCategory?.treDpth == "2" && filterItemCategory?.dispShopNo == "9") {
                    filterItemCategory?.parent?.let { parent ->
                        parent.children?.forEach {child ->
                            child?.isOpen = false
                        }
                    }
                }
                // A parent with an empty children list is neither checked nor closed, but the walk
                // still moves on to it.
                filterItemCategory?.parent?.takeIf { it.children.isNotEmpty() }?.let { parent ->
                    parent.children?.forEach {child ->
                        if(child.isSelected){
                            if (child.dispShopNo != filterItemCategory.dispShopNo) {
                                Logger.log("selectTreeTest" , "같은 뎁스의 자식들 ${child.treDpth} :: ${child.dispShopNm} :: ${child.isSelected}")
                                return
                            }

                        }
                    }
                    parent.isOpen  = false
                }
                // When parent is null, the recursive call returns at once.
                return makeParentUnSelected(filterItemCategory = filterItemCategory?.parent)
            }
        } ?: run {
            return
        }
    }

    /**
     * Only descends through nodes that are open and have children, so subtrees under a closed node
     * are not visited. Selected nodes stay open, and their children are still visited.
     */
    fun closeAllItems(leaf: FilterItemCategory) {
        if(leaf.isOpen && leaf.children.isNotEmpty()){
            if(!leaf.isSelected) {
                leaf.isOpen = false
            }
            leaf.children.forEach {
                closeAllItems(it)
            }
        }
    }

    /**
     * Clears both flags on the node and its whole subtree, visiting every descendant whatever its
     * current state.
     */
    fun initializeSelectionAndOpenState(item: FilterItemCategory) {
        item.isSelected = false
        item.isOpen = false
        item.children.forEach {
            initializeSelectionAndOpenState(it)
        }
    }

    /**
     * Clears selections among the node's siblings whose dispShopNo differs from the node's. At
     * depth 2 it also unselects those siblings' direct children, one level only, and closes every
     * child of the parent, the node included. At any other depth except "1", including a null
     * treDpth, it only unselects those siblings. At depth 1 it returns without change.
     */
    fun makeUnSelectOnAllSelect(filterItemCategory: FilterItemCategory?) {
        filterItemCategory?.let {
            if(filterItemCategory.treDpth == "1"){ //1뎁스에서는 해당사항 없음.
                return
            } else if (filterItemCategory.treDpth == "2") {
                filterItemCategory?.parent?.let { parent ->
                    parent.children?.forEach { child ->
                        if (child.isSelected) {
                            if (child.dispShopNo != filterItemCategory.dispShopNo) {
                                Logger.log("selectTreeTest", "2뎁스의 같은 레벨의 단계에서 선택된거 ${child.treDpth} :: ${child.dispShopNm} :: ${child.isSelected}")
                                child.isSelected = false
                                child.children.forEach {
                                    Logger.log("selectTreeTest", "2뎁스의 레벨의 자식들 ${it.treDpth} :: ${it.dispShopNm} :: ${it.isSelected}")
                                    it.isSelected = false
                                }
                            }
                        }
                        // Runs for each sibling, whether selected or not.
                        child.isOpen = false
                    }
                }
            } else {
                filterItemCategory?.parent?.let { parent ->
                    parent.children?.forEach { child ->
                        if (child.isSelected) {
                            if (child.dispShopNo != filterItemCategory.dispShopNo) {
                                Logger.log("selectTreeTest", "3 뎁스의 같은 레벨의 단계에서 선택된거 ${child.treDpth} :: ${child.dispShopNm} :: ${child.isSelected}")
                                child.isSelected = false
                            }
                        }
                    }
                }
            }
        } ?: run{
            return
        }
    }

    companion object {
        /**
         * Follows the same steps as copyItem, but adds each child copy in a loop instead of
         * mapping. Only the six fields listed there are copied.
         */
        private fun copyFilterItemCategory(
            original: FilterItemCategory,
            copiedItems: MutableMap<FilterItemCategory, FilterItemCategory>
        ): FilterItemCategory {
            // 이미 복사된 아이템이면 바로 반환
            if (copiedItems.containsKey(original)) {
                return copiedItems[original]!!
            }

            // 복사본 생성 (children, parent는 나중에 연결)
            val copiedItem = FilterItemCategory(
                dispShopNo = original.dispShopNo,
                dispShopNm = original.dispShopNm,
                treDpth = original.treDpth,
                hgrnkShopNo = original.hgrnkShopNo,
                isSelected = original.isSelected,
                isOpen = original.isOpen
            )

            // 복사본을 맵에 추가 (무한 루프 방지)
            copiedItems[original] = copiedItem

            // 부모가 있다면 재귀적으로 복사
            original.parent?.let { parent ->
                copiedItem.parent = copyFilterItemCategory(parent, copiedItems)
            }

            // 자식들을 재귀적으로 복사
            original.children?.forEach { child ->
                val copiedChild = copyFilterItemCategory(child, copiedItems)
                copiedChild.parent = copiedItem
                copiedItem.children.add(copiedChild)
            }

            return copiedItem
        }

        /**
         * One map spans the whole list, so nodes reached through an earlier item's parent or
         * children come back as the same copy, and the result shares a single linked tree. The
         * result has one entry per input item, in the same order, because the copy never returns
         * null.
         */
        fun copyFilterItemCategoryList(
            originalList: List<FilterItemCategory>
        ): List<FilterItemCategory> {
            val copiedItems = mutableMapOf<FilterItemCategory, FilterItemCategory>()
            return originalList.mapNotNull { original ->
                original?.let {
                    copyFilterItemCategory(it, copiedItems)
                }
            }
        }
    }

}
