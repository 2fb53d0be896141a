package com.renlavel.lottedutyfree.search.result.filter.data

import android.content.Context
import app.res.StringIds
import p7.c_2

data class Depth(
    
    @c_2("Name")
    var name: String = "",
    
    @c_2("DispName")
    var dispName: String = "",
    
    @c_2("Isnd")
    var Isnd: String = "",
    
    @c_2("Count")
    var count: String = ""
) {
    var preDepth: Depth? = null

    var dispFullName: String = ""
        get() = field.ifEmpty { "전체" }
        
    var isSelected = false
    var isSelectedBackUp = false
    var isGlobal = false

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
    
    fun isHaveDepth(isTop: Boolean = false): Boolean {
        if (isTop) return false

        val arr = name.split("^")
        return arr.size < 3
    }

    fun isHavePreDepth(): Boolean {
        return this != preDepth
    }
}
