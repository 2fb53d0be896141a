/*
 * Models a Gson-read brand filter whose bDepth1 entries hold their own selection flags; the
 * getters read the selected entries, and the methods toggle, set, clear, snapshot or restore those
 * flags. setSelectBackUp copies isSelected into isSelectedBackUp and setSelectRestore copies it
 * back, so edits made between the two calls are undone.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

import com.google.gson.annotations.SerializedName

data class Brand(
    
    @SerializedName("BrandCount1")
    var brandCount1: String = "",
    
    @SerializedName("BDepth1")
    var bDepth1: List<Depth> = arrayListOf(),
    
    @SerializedName("BrandIsnd")
    var brandIsnd: List<Depth> = arrayListOf()
) {
    /**
     * Joined with commas and no spaces, e.g. selected "A" and "B" give "A,B"; with none selected
     * the result is an empty string.
     */
    val selectBrandDispName: String
        get() = bDepth1
            .filter { it.isSelected }
            .map { it.dispName }
            .joinToString(",")
    
    val selectBrandList: List<Depth>
        get() = bDepth1.filter { it.isSelected }
    
    /**
     * Only the first entry with a matching name flips; a name with no match changes nothing.
     */
    fun onSelected(poaDepth: PoaDepth) {
        bDepth1
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = !it.isSelected
            }
    }
    
    fun selectReset() {
        bDepth1.forEach {
            it.isSelected = false
            it.isSelectedBackUp = false
        }
    }
    
    fun setSelectBackUp() {
        bDepth1.forEach {
            it.isSelectedBackUp = it.isSelected
        }
    }
    
    /**
     * Clearing the backup too keeps a later setSelectRestore from reselecting this entry.
     */
    fun setSelectReset(poaDepth: PoaDepth) {
        bDepth1
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = false
                it.isSelectedBackUp = false
            }
    }
    
    fun setSelectRestore() {
        bDepth1.forEach {
            it.isSelected = it.isSelectedBackUp
        }
    }
    
    fun onSelected(poaDepth: PoaDepth, isSelect: Boolean) {
        bDepth1
            .firstOrNull { it.name == poaDepth.name }
            ?.let {
                it.isSelected = isSelect
            }
    }
}
