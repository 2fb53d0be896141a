/*
 * Describes one filter entry read by Gson; the selection flags, isGlobal and preDepth are declared
 * outside the constructor, so data-class equals, hashCode and copy ignore them.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

import android.content.Context
import app.res.StringIds
import com.google.gson.annotations.SerializedName

data class Depth(
    
    @SerializedName("Name")
    var name: String = "",
    
    @SerializedName("DispName")
    var dispName: String = "",
    
    @SerializedName("Isnd")
    var Isnd: String = "",
    
    @SerializedName("Count")
    var count: String = ""
) {
    var preDepth: Depth? = null

    var dispFullName: String = ""
        get() = field.ifEmpty { "전체" }
        
    var isSelected = false
    var isSelectedBackUp = false
    var isGlobal = false

    /**
     * A name of "99" yields a string resource picked by isGlobal; any other name is returned
     * unchanged.
     */
    fun getInitialTitle(context: Context): String {
        return when (name) {
            "99" -> if (isGlobal) context.getString(StringIds.initialTitleGlobal) else context.getString(StringIds.initialTitleLocal)
            else -> name
        }
    }
    
    fun getInitialTitleIsnd(context: Context): String {
        return when (Isnd) {
            "99" -> if (isGlobal) context.getString(StringIds.initialTitleGlobal) else context.getString(StringIds.initialTitleLocal)
            else -> Isnd
        }
    }
    
    /**
     * Splits name on "^": "a^b" gives two parts and true, "a^b^c" gives three and false.
     */
    fun isHaveDepth(isTop: Boolean = false): Boolean {
        if (isTop) return false

        val arr = name.split("^")
        return arr.size < 3
    }

    /**
     * Uses data-class equality, so a distinct preDepth with the same four constructor values
     * counts as equal; a null preDepth gives true.
     */
    fun isHavePreDepth(): Boolean {
        return this != preDepth
    }
}
