/*
 * Represents one filter entry with a key, display name and value, plus a selection flag that
 * starts false and is changed in place by select, unselect and toggle.
 */
package com.renlavel.lottedutyfree.corner.filter.model

import com.renlavel.lottedutyfree.common.util.StringUtils

class Filter(key: String, name:String?, value: String) {
    @JvmField
    var key: String
    var name: String
    var value: String
    @JvmField
    var isSelected: Boolean = false

    fun select() {
        this.isSelected = true
    }

    fun unselect() {
        this.isSelected = false
    }

    fun toggle() {
        this.isSelected = !this.isSelected
    }
    init {
        this.key = key
        this.name = StringUtils.nullToEmpty(name).toString()
        this.value = value
    }
}
