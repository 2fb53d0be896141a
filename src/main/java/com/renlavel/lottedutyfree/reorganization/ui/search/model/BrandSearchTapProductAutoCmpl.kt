/*
 * Holds brand autocomplete results parsed by Gson: a global brand list and a local brand list,
 * each paired with a list of strings. Selection state lives on the BrandItem objects themselves,
 * so the toggle and reset methods change those shared items by matching on code. The computed
 * properties then read back whichever items are selected, either as BrandItems or converted into
 * brand-type AutoCmplItems.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.model

import autocomplete.AutoCmplItem
import autocomplete.AutoCmplType
import autocomplete.BrandItem
import com.google.gson.annotations.SerializedName

data class BrandSearchTapProductAutoCmpl(

    @SerializedName("brndGlbList")
    val brndGlbList: ArrayList<BrandItem> = arrayListOf(),

    @SerializedName("brndGlbIsndList")
    val brndGlbIsndList: ArrayList<String> = arrayListOf(),

    @SerializedName("brandList")
    val brandList: ArrayList<BrandItem> = arrayListOf(),

    @SerializedName("brandIsndList")
    val brandIsndList: ArrayList<String> = arrayListOf()

) {

    /**
     * Returns false only when both pairs are missing data. For example, if the global list has
     * brands but its string list is empty, and both local lists are filled, the result is true.
     */
    fun isHaveData(): Boolean {
        if (brndGlbList.isEmpty() || brndGlbIsndList.isEmpty()) {
            if (brandList.isEmpty() || brandIsndList.isEmpty()) {
                return false
            }
        }
        return true
    }

    val selectBrandDepthGlbList: List<BrandItem>
        get() = brndGlbList.filter {
            it.selected
        }

    val selectBrandDepthList: List<BrandItem>
        get() = brandList.filter {
            it.selected
        }

    /**
     * Toggles the first item with the same code in each list, so a brand present in both lists
     * flips in both. A code found in neither list changes nothing.
     */
    fun onSelected(poaDepth: AutoCmplItem) {
        brandList.find { it.code == poaDepth.code }?.let {
            it.selected = it.selected.not()
        }
        brndGlbList.find { it.code == poaDepth.code }?.let {
            it.selected = it.selected.not()
        }
    }

    /**
     * Like the toggle above, but sets the given state instead of flipping it.
     */
    fun onSelected(poaDepth: AutoCmplItem, bool: Boolean) {
        brandList.find { it.code == poaDepth.code }?.let {
            it.selected = bool
        }
        brndGlbList.find { it.code == poaDepth.code }?.let {
            it.selected = bool
        }
    }

    val selectBrandList: List<AutoCmplItem>
        get() {
            val localBrandList = brandList.filter {
                it.selected
            }.map {
                AutoCmplItem(it.code, it.name).also { item ->
                    item.type = AutoCmplType.BRAND
                    item.brand = it
                }
            }
            val glbBrandList = brndGlbList.filter {
                it.selected
            }.map {
                AutoCmplItem(it.code, it.name).also { item ->
                    item.type = AutoCmplType.BRAND
                    item.brand = it
                }
            }

            // Global items come first. Unlike getBrandNo, nothing is de-duplicated, so a code
            // selected in both lists appears twice.
            return glbBrandList + localBrandList
        }

    /**
     * Clears opened as well as selected, for every item in both lists.
     */
    fun optionReset() {
        brandList.forEach {
            it.selected = false
            it.opened = false
        }
        brndGlbList.forEach {
            it.selected = false
            it.opened = false
        }
    }

    fun setSelectReset(poaDepth: AutoCmplItem){
        brandList.find { it.code == poaDepth.code }?.let {
            it.selected = false
            it.opened = false
        }
        brndGlbList.find { it.code == poaDepth.code }?.let {
            it.selected = false
            it.opened = false
        }
    }

    /**
     * Keeps the selected global brands first, then adds only local brands whose code is not
     * already there. For example, global A and B plus local B and C gives A, B, C.
     */
    fun getBrandNo():List<BrandItem>{

        val result = arrayListOf<BrandItem>()
        result.addAll(selectBrandDepthGlbList)
        selectBrandDepthList.forEach {
            if(result.none {item-> item.code == it.code }){
                result.add(it)
            }
        }
        return result
    }

}
