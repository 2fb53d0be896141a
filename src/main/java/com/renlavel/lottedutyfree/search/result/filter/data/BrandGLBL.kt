/*
 * Applies the same selection handling as Brand to the bgDepth list: two getters read the selected
 * entries, and the methods toggle, force, clear, back up or restore flags by name match. A backup
 * taken before editing lets setSelectRestore return each entry to its snapshot, while selectReset
 * and setSelectReset clear the snapshot as well, so a restore cannot bring those selections back.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

import com.google.gson.annotations.SerializedName

data class BrandGLBL (
    
    @SerializedName("BrandGLBLCount")
    var brandGlblCount: String = "",
    
    @SerializedName("BGDepth1")
    var bgDepth: List<Depth> = arrayListOf(),
    
    @SerializedName("BrandGLBLIsnd")
    var brandIsnd: List<Depth> = arrayListOf()
) {
    val selectBrandDispName: String
        get() = bgDepth
            .filter { it.isSelected }
            .map { it.dispName }
            .joinToString(",")
    
    val selectBrandList: List<Depth>
        get() = bgDepth.filter { it.isSelected }
    
    /**
     * Toggles only the first name match; an unknown name is ignored.
     */
    fun onSelected(poaDepth: PoaDepth) {
        bgDepth
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = !it.isSelected
            }
    }
    
    fun selectReset() {
        bgDepth.forEach {
            it.isSelected = false
            it.isSelectedBackUp = false
        }
    }
    
    fun setSelectBackUp() {
        bgDepth.forEach {
            it.isSelectedBackUp = it.isSelected
        }
    }
    
    fun setSelectReset(poaDepth: PoaDepth) {
        bgDepth
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = false
                it.isSelectedBackUp = false
            }
    }
    
    fun setSelectRestore() {
        bgDepth.forEach {
            it.isSelected = it.isSelectedBackUp
        }
    }
    
    /**
     * Assigns isSelect directly, so repeated calls give the same result.
     */
    fun onSelected(poaDepth: PoaDepth, isSelect: Boolean) {
        bgDepth
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = isSelect
            }
    }
}
