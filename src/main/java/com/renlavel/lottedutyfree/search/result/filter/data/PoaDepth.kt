/*
 * Models one filter option value, which Gson fills from capitalized JSON keys, together with UI
 * state for its list. Grid spans come from the name or from listType. setSelectBackUp saves the
 * selection so that setSelectRestore can put it back later.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

import com.google.gson.annotations.SerializedName

data class PoaDepth(
    @SerializedName("Name")
    val name: String = "",

    @SerializedName("DispName")
    val dispName: String = "",

    @SerializedName("Count")
    val count: String = "",

    @SerializedName("Division")
    val division: String = ""
) {

    var depth: Depth? = null

    val spanCount: Int
        get() {
            // Names that contain the shoe or ring size code take 4 columns, and every other name
            // takes 1.
            return if (name.contains("SHOE_SIZE_CD") || name.contains("RING_SIZE_CD")) 4 else 1
        }

    // 필터 종류별 그리드 칸 수
    val spanCountUpgrade: Int
        get(){
            // TITLE gives 6 and OPTION_DIVISION_1 gives 2. Every other type, including the OPTION
            // default, gives 3.
            return when(listType){
                FilterType.TITLE -> 6
                FilterType.OPTION_DIVISION_1 -> 2
                else -> 3
            }
        }


    /**
     * This is body state, so it is left out of the generated equals and hashCode.
     */
    var listType: FilterType = FilterType.OPTION
    var isSelected = false
    var isSelectedBackUp = false

    val isColor: Boolean
        get() = name.contains("CLOR_CD")

    /**
     * Carries over the body state (selection, backup, listType and depth), which a constructor
     * call alone would reset.
     */
    fun copy():PoaDepth{
        val poa = PoaDepth(name,dispName,count,division)
        poa.isSelected = isSelected
        poa.isSelectedBackUp = isSelectedBackUp
        poa.listType = listType
        poa.depth = depth
        return poa
    }

    fun setSelectBackUp() {
        isSelectedBackUp = isSelected
    }

    fun setSelectRestore() {
        isSelected = isSelectedBackUp
    }
}
