/*
 * Filter key for brands that keeps two option lists, each paired with its own selected list:
 * filters/selected from the base class and filters2/selected2 here. Every read-out method lists
 * the selected2 entries before the selected ones. Combined strings use a separator only when both
 * halves are non-empty. setFilters must be called with non-null lists before clearSelection,
 * getValueArray or getValues, because those methods dereference the lists with !!.
 */
package com.renlavel.lottedutyfree.corner.filter.model

import android.text.TextUtils

class FilterKeyBrandItem : FilterKeyItem {
    var filters2: ArrayList<FilterOption>? = null
    var selected2: ArrayList<FilterOption>? = null
    constructor() : super()
    constructor(displayName: String?) : super(displayName)
    constructor(displayName: String?, desc: String?) : super(displayName, desc)
    override fun clearSelection(): Int {
        // The count is taken before clearing: the base class's count plus the size of selected2.
        val cnt = super.clearSelection() + selected2!!.size
        for (filter in filters2!!) {
            filter!!.selected = false
        }
        selected2!!.clear()
        return cnt
    }

    override fun applySelection() {
        applySelection(filters, selected)
        applySelection(filters2, selected2)
    }

    override fun getValueArrayString(): String {
        val stringItems = getValueArrayString(selected2)
        val stringKor = getValueArrayString(selected)
        // For halves "a,b" and "c" this yields "a,b,c"; if one half is empty, the other is
        // returned alone.
        return if (!TextUtils.isEmpty(stringItems) && !TextUtils.isEmpty(stringKor)) {
            "$stringItems,$stringKor"
        } else {
            stringItems + stringKor
        }
    }

    override fun getValueArray(): ArrayList<String> {
        val valueArray = arrayListOf<String>()
        for (filter in selected2!!) {
            valueArray.add(filter.value)
        }
        for (filter in selected!!) {
            valueArray.add(filter.value)
        }
        return valueArray
    }

    override fun getValues(values: ArrayList<FilterOption>) {
        values.addAll(selected2!!)
        values.addAll(selected!!)
    }

    override fun updateSelectListDesc() {
        val descAtoZ = updateSelectListDesc(selected2)
        val descKor = updateSelectListDesc(selected)
        desc = if (!TextUtils.isEmpty(descAtoZ) && !TextUtils.isEmpty(descKor)) {
            "$descAtoZ , $descKor"
        } else {
            descAtoZ + descKor
        }
    }

    /**
     * The arguments are stored, in order, into filters, selected, filters2 and selected2.
     */
    fun setFilters(atoz: ArrayList<FilterOption>?, kor: ArrayList<FilterOption>?, number: ArrayList<FilterOption>?, atoz2: ArrayList<FilterOption>?) {
        filters = atoz
        selected = kor
        filters2 = number
        selected2 = atoz2
    }

    companion object {
        fun makeKey(): FilterKeyBrandItem {
            return FilterKeyBrandItem("brands")
        }
    }
}
