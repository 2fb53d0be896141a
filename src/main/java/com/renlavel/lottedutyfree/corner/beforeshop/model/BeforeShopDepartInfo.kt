/*
 * Holds the departure state for the before-shop list: the chosen departure place, a Calendar for
 * the departure date and time, and the values for the order-availability countdown. Place lookups
 * match against departPlaceList by substring on dprtArptCd and fall back to the list's first
 * entry. departPlaceList should therefore be filled before setDepartInfo,
 * setDefaultDepartSite(String?) or getDepartApartCd run. availableDepartSiteCd and
 * availableDepartSiteTrns then map the selected place onto availableBeforeShopSites. The date and
 * time getters create the calendar if it is missing, and setOrderAvailable feeds remainDay,
 * remainTime and endTime.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable

import android.text.TextUtils

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BeforeShopDepartInfo(type: Int) : BeforeShopItem(type) {

    /**
     * Becomes true only after initTime has parsed a countdown successfully.
     */
    @JvmField
    var initTime: Boolean = false
    /**
     * Countdown length in milliseconds; endTime is the wall-clock millis at which that countdown
     * runs out.
     */
    @JvmField
    var remainTime: Long = 0
    @JvmField
    var endTime: Long = 0
    /**
     * 출국 정보 재조회가 필요한지 체크한다.
     * true - 출국정보를 재조회해서 가져와야한다.
     * false - calendar 에 보관해둔 정보를 사용한다.
     */
    var needRequestAvailableTime = false
    @JvmField
    var remainDay = "0"
    @JvmField
    var availableTime = 3
    var conrHtmlUrl: String? = null
    /**
     * Starts as TYPE_BEFORE_QUERY; the companion defines the two values.
     */
    var viewType = TYPE_BEFORE_QUERY

    /**
     * Parses "HH:mm:ss" into millis, e.g. "01:30:05" gives 3,600,000 + 1,800,000 + 5,000 =
     * 5,405,000 ms, and endTime adds that to the current time. A non-numeric part leaves all three
     * fields unchanged.
     */
    private fun initTime(time: String) {
        val timeset = time.split("\\:".toRegex())
        try {
            val millis = timeset[0].toInt() * 3600 * 1000L + timeset[1].toInt() * 60 * 1000L + timeset[2].toInt() * 1000L
            remainTime = millis
            endTime = millis + Calendar.getInstance().timeInMillis
            initTime = true
        } catch (e: NumberFormatException) {
        }
    }

    @JvmField
    var calendar: Calendar? = null

    /**
     * 선택한 공항에 대한 정보
     */
    @JvmField
    var selectedPlace: DepartPlace? = null

    /**
     * 주문 가능한 날짜 정보
     */
    @JvmField
    var orderAvailable: OrderAvailable? = null

    @JvmField
    var departPlaceList: ArrayList<DepartPlace>? = null

    var availableBeforeShopSites: ArrayList<CmCodeInfo>? = null

    @JvmField
    var wrongDepartPlace = false
    @JvmField
    var wrongDepartPlaceName: String? = null
    @JvmField
    var isOpenLearnMoreGuide = false

    @JvmField
    var session: LoginSession? = null


    /**
     * Stores the place as given, without checking it against departPlaceList.
     */
    fun setDefaultDepartSite(defaultSite: DepartPlace?) {
        selectedPlace = defaultSite
    }

    fun setDefaultDepartSite() {
        departPlaceList?.let {
            if (it.isNotEmpty()) {
                selectedPlace = it[0]
            }
        }
    }

    /**
     * A null departDate keeps the current calendar, and a place not found in the list falls back
     * to the first listed place.
     */
    fun setDepartInfo(departInfo: DepartInfo) {
        departInfo.departDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            this.calendar = calendar
        }

        selectedPlace = findDepartPlace(departInfo.erpDprtPlcNo)
        checkSelectedPlace()
    }

    fun setDefaultDepartSite(site: String?) {
        selectedPlace = findDepartPlace(site)
        if (selectedPlace == null) setDefaultDepartSite()
    }

    fun checkSelectedPlace() {
        if (selectedPlace == null) {
            departPlaceList?.let {
                if (it.size > 0) {
                    selectedPlace = it[0]
                }
            }
        }
    }

    /**
     * Returns the first place whose dprtArptCd is a substring of site, e.g. site "AB12" matches
     * code "AB". Every listed place needs a non-null code.
     */
    fun findDepartPlace(site: String?): DepartPlace? {
        if (site == null) {
            return null
        }

        departPlaceList?.let {
            for (item in it) {
                if (site.contains(item.dprtArptCd!!)) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Returns the first site whose comCd contains the selected airport code.
     */
    fun availableDepartSiteCd(): String {
        if (selectedPlace != null) {
            val cd = getDepartApartCd()
            for (info in availableBeforeShopSites!!) {
                if (info.comCd!!.contains(cd)) {
                    return info.comCd
                }
            }
        }

        // Without a selected place or a matching site, falls back to the first available site; the list must be set
        // and non-empty.
        return availableBeforeShopSites!![0].comCd
    }

    /**
     * Uses the same matching as availableDepartSiteCd but returns the comCdTrns value.
     */
    fun availableDepartSiteTrns(): String {
        selectedPlace?.let {place->
            val cd = place.dprtArptCd
            for (info in availableBeforeShopSites!!) {
                if (info.comCd!!.contains(cd!!)) {
                    return info.comCdTrns
                }
            }
        }

        return availableBeforeShopSites!![0].comCdTrns
    }

    // 날짜가 없으면 현재 시각에서 5시간 뒤로 설정한다.
    fun initCalendar(date: Date?) {
        // Always replaces the calendar with a new instance, discarding any earlier one.
        calendar = Calendar.getInstance()
        if (date == null) {
            calendar?.add(Calendar.HOUR_OF_DAY, 5)
        } else {
            calendar?.time = date
        }
    }

    fun initCalendarFromString(strDate: String) {
        try {
            // Strips dashes, T and colons so a "yyyy-MM-ddTHH:mm" value fits the compact pattern.
            // Unparseable input falls back to initCalendar(null).
            val getDate = strDate.replace("(-|T|:)".toRegex(), "")
            val date = SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(getDate)
            initCalendar(date)
        } catch (e: ParseException) {
            initCalendar(null)
        }
    }

    /**
     * Reading this getter can create the calendar as a side effect.
     */
    val date: String
        get() {
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            if (calendar == null) initCalendar(null)
            return dateFormat.format(calendar!!.time)
        }

    fun getDepartApartCd(): String {
        // With nothing selected, this selects the first listed place, so departPlaceList must then
        // be non-empty.
        return selectedPlace?.let { it.dprtArptCd!! } ?: let {
            checkSelectedPlace()
            selectedPlace!!.dprtArptCd!!
        }

    }

    fun getTime(): String {
        val dateFormat: DateFormat = SimpleDateFormat("HHmm", Locale.ENGLISH)
        if (calendar == null) initCalendar(null)
        return dateFormat.format(calendar!!.time)
    }

    fun setOrderAvailable(orderAvailable: OrderAvailable) {
        this.orderAvailable = orderAvailable
        // psbDtime is split on whitespace as "<days> <HH:mm:ss>", e.g. "2 01:30:05" gives
        // remainDay "2" and a 5,405,000 ms countdown. Fewer than two tokens leaves the countdown
        // fields untouched, though orderAvailable is still stored.
        if (orderAvailable.ordPsblHr != null && !TextUtils.isEmpty(orderAvailable.ordPsblHr?.psbDtime)) {
            val psbDtime = orderAvailable.ordPsblHr?.psbDtime?.split("\\s+".toRegex())?.toTypedArray()
            if (psbDtime != null && psbDtime.size >= 2) {
                remainDay = psbDtime[0]
                initTime(psbDtime[1])
            }
        }
    }

    companion object {
        const val TYPE_BEFORE_QUERY = 0
        const val TYPE_AFTER_QUERY = 1
    }
}
