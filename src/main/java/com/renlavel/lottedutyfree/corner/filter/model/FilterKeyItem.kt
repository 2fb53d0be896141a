/*
 * Groups the options under one filter key: filters holds every option and selected holds the
 * chosen subset, both supplied through setFilters. applySelection rebuilds selected from each
 * option's selected flag, and the value and description helpers read selected to build
 * comma-joined strings. Most methods dereference filters or selected with !!, so setFilters must
 * be given non-null lists before they are called.
 */
package com.renlavel.lottedutyfree.corner.filter.model

open class FilterKeyItem {

    @JvmField
    var filters: ArrayList<FilterOption>? = null
    @JvmField
    var renewFilterChk: Boolean = false
    var selected: ArrayList<FilterOption>? = null
    @JvmField
    var key: String? = null
    var displayName: String? = null
    var desc: String? = null

    constructor()

    constructor(key: String?) {
        this.key = key
    }

    constructor(key: String?, display: String?) {
        this.key = key
        this.displayName = display
    }

    constructor(key: String?, display: String?, desc: String?) {
        this.key = key
        this.displayName = display
        this.desc = desc
    }

    open fun applySelection() {
        applySelection(filters, selected)
    }

    /**
     * Returns the size of selected taken before it is emptied, so callers learn how many
     * selections were removed.
     */
    open fun clearSelection(): Int {
        val cleared = selected!!.size
        for (filter in filters!!) {
            filter.deselect()
        }
        selected!!.clear()
        return cleared
    }

    open fun getValueArray(): ArrayList<String> {
        val values: ArrayList<String> = ArrayList()
        for (filter in selected!!) {
            values.add(filter.value)
        }
        return values
    }

    /**
     * Appends each value followed by a comma, then removes the last comma, e.g. values a and b
     * give "a,b," and then "a,b"; an empty list yields "".
     */
    fun getValueArrayString(list: ArrayList<FilterOption>?): String {
        val sb = StringBuilder()
        for (filter in list!!) {
            sb.append(filter.value)
            sb.append(",")
        }
        val delim = (",")
        val i: Int = sb.lastIndexOf(delim)
        if (i > -1) {
            sb.replace(i, i + 1, "")
        }
        return sb.toString()
    }

    open fun getValueArrayString(): String {
        return getValueArrayString(selected)
    }

    fun getValueFirst(): FilterOption? {
        return if (selected != null) {
            if (selected!!.size > 0)
                selected!![0]
            else null
        } else null
    }

    open fun getValues(values: ArrayList<FilterOption>) {
        values.addAll(selected!!)
    }

    fun isEmptyFiltersSize():Boolean {
        return filters == null || filters!!.size == 0
    }

    open fun updateSelectListDesc() {
        desc = updateSelectListDesc(selected)
    }

    /**
     * Empties selected first, then adds each option whose selected flag is set; the contains check
     * keeps an option from being added twice.
     */
    protected fun applySelection(
        filters: ArrayList<FilterOption>?, selected: ArrayList<FilterOption>?) {
        selected!!.clear()

        for (filter in filters!!) {
            if (filter.selected && !selected.contains(filter) ) {
                selected.add(filter)
            }
        }
    }

    /**
     * Same joining as getValueArrayString but with labels and the three-character " , " separator,
     * which is why three characters are removed at the last match.
     */
    protected fun updateSelectListDesc(selected: ArrayList<FilterOption>?): String {
        val sb = StringBuilder()
        for (filter in selected!!) {
            sb.append(filter.label)
            sb.append(" , ")
        }
        val delim = (" , ")
        val i: Int = sb.lastIndexOf(delim)
        if (i > -1) {
            sb.replace(i, i + 3, "")
        }
        return sb.toString()
    }

    fun setFilters(filters: ArrayList<FilterOption>?, selectedFilter: ArrayList<FilterOption>?) {
        this.filters = filters
        this.selected = selectedFilter
    }

}
