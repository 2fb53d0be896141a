/*
 * Holds the benefit list and weekday fields from the response, and builds a localized
 * Monday-to-Sunday list whose selected entry matches a stored weekday index. Call setWeeklyIndex
 * before setWeeklyData, because selection is computed only when the list is built.
 */
package com.renlavel.lottedutyfree.main.home.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import app.res.ResourceIds3

data class HomeBenefitData(
    @SerializedName("benefitList")
    val benefitList: List<Benefit>?,

    @SerializedName("currWday")
    val currWday: String?,

    @SerializedName("selWday")
    val selWday: String?,

    @SerializedName("evtListYn")
    val evtListYn: String?,
) {
    /**
     * Null until set and then treated as 0, which matches no day, so nothing is selected.
     */
    private var weeklyIndex: Int? = null
    var weeklyList: MutableList<WeeklyData> = mutableListOf()

    fun setWeeklyIndex(weeklyIndex: Int) {
        this.weeklyIndex = weeklyIndex
    }

    fun setWeeklyData(context: Context) {
        weeklyList = mutableListOf<WeeklyData>().apply {
            // Sunday is numbered 1 and Saturday 7, so the list starts at Monday with index 2 and
            // ends with Sunday at 1.
            add(WeeklyData(context.resources.getString(ResourceIds3.monday), 2))
            add(WeeklyData(context.resources.getString(ResourceIds3.tuesday), 3))
            add(WeeklyData(context.resources.getString(ResourceIds3.wednesday), 4))
            add(WeeklyData(context.resources.getString(ResourceIds3.thursday), 5))
            add(WeeklyData(context.resources.getString(ResourceIds3.friday), 6))
            add(WeeklyData(context.resources.getString(ResourceIds3.saturday), 7))
            add(WeeklyData(context.resources.getString(ResourceIds3.sunday), 1))
        }
        // With weeklyIndex 3, only Tuesday is selected. Each call replaces weeklyList.
        weeklyList.forEach {
            it.isSelected = it.index == (weeklyIndex ?: 0)
        }
    }
}
