/*
 * Gson-mapped recommended search word with its rank change, icon and time stamp, shown before a
 * search is run.
 */
package com.renlavel.lottedutyfree.search.before.data

import android.content.Context
import com.renlavel.lottedutyfree.util.TextUtil
import com.google.gson.annotations.SerializedName
import app.res.ResourceIds3
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RecommSrchwItem(
    @field:SerializedName("searchWord")
    val searchWord : String ="",
    @field:SerializedName("fluctuation")
    val fluctuation  : Int =0,
    @field:SerializedName("icon")
    val icon  : String ="",
    @field:SerializedName("searchDt")
    val searchDt : String =""

): BeforeSearchItem {
    /**
     * Result of TextUtil.nonBreakingStr on searchWord, recomputed on every read.
     */
    val searchWordReplace:String get() = TextUtil.nonBreakingStr(searchWord)

    override fun returnItemType():Int{
        return 1
    }

    /**
     * Parses searchDt as twelve digits in yyyyMMddHHmm form and reformats it as yyyy.MM.dd HH:mm
     * inside the searchTimeFormat string resource. If parsing throws, it returns an empty string,
     * so a bad stamp shows nothing. Both formats use the device's default locale.
     */
    fun getRealTime(context : Context):String{
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
        val date: Date? = try {
            simpleDateFormat.parse(searchDt)
        }catch (e : ParseException){
            return ""
        }
        return context.getString(
            ResourceIds3.searchTimeFormat,
            SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(date)
        )
    }
}
