/*
 * Holds the schedule card's state: the departure places and the selected one, the departure date
 * and time in a Calendar, the available sites, and an order countdown. When a place lookup finds
 * nothing, the selection falls back to the first list entry. When the calendar is unset or a date
 * string fails to parse, the date falls back to five hours from now. setOrderAvailable turns the
 * server's remaining-time text into remainDay and an absolute endTime in milliseconds, and site
 * codes are matched to the selected airport code by substring.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.state;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.brand.model.CommonCode;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.common.data.beforeshop.DepartInfo;
import com.renlavel.lottedutyfree.corner.beforeshop.model.OrdPsblHr;
import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BeforeShopSchedule extends BeforeShopGridBase {

    public static final int TYPE_BEFORE_QUERY = 0;
    public static final int TYPE_AFTER_QUERY = 1;

    public DepartPlace selectedPlace;
    // selectedPlace가 없으면 departPlaceList의 첫 항목으로 지정
    public void checkSelectedPlace() {
        if(selectedPlace == null) {
            if(this.departPlaceList != null && this.departPlaceList.size() > 0) {
                this.selectedPlace = this.departPlaceList.get(0);
            }
        }
    }

    /**
     * 디폴트 값 지정
     */
    public void setDefaultDepartSite() {
        // Unlike checkSelectedPlace, this overwrites any existing selection; a null or empty list
        // leaves the current selection as it is.
        if(this.departPlaceList != null && this.departPlaceList.size() > 0) {
            this.selectedPlace = this.departPlaceList.get(0);
        }
    }


    public void setDefaultDepartSite(String siteCode) {
        // A null code or a code that matches no place falls back to the first list entry.
        this.selectedPlace = findDepartPlace(siteCode);
        if(selectedPlace == null) {
            setDefaultDepartSite();
        }
    }

    public void setDefaultDepartSite(DepartPlace countryAirport) {
        this.selectedPlace = countryAirport;
    }

    public DepartPlace findDepartPlace(String siteCode) {
        if(siteCode == null) return null;
        if(departPlaceList != null) {
            for(DepartPlace airport : departPlaceList) {
                // Substring test: the site code only has to contain the airport code, so a site
                // code "XICN" would match airport code "ICN"; the first match in list order wins.
                if(siteCode.contains(airport.dprtArptCd)) {
                    return airport;
                }
            }
        }
        return null;
    }
    public BeforeShopSchedule(int itemType) {
        super(itemType);
    }

    public ArrayList<CommonCode> availableBeforeShopSites;
    public ArrayList<DepartPlace> departPlaceList;

    public int viewType = TYPE_BEFORE_QUERY;

    public LoginSession session;

    public Calendar calendar;

    public boolean isOpenLearnMoreGuide = false;

    public int availableTime = 3;
    /**
     * endTime is an absolute epoch-millisecond deadline and remainTime the remaining span in
     * milliseconds; parseRemainTime sets both and sets initTime to true only after a successful
     * parse.
     */
    public Long endTime = Long.valueOf(0);
    public Long remainTime = Long.valueOf(0);
    public boolean initTime = false;
    public String remainDay = "0";
    public boolean needRequestAvailableTime = false;
    public String getDepartApartCd() {
        if(selectedPlace != null) {
            return selectedPlace.dprtArptCd;
        }
        // Requires either a selection or a non-empty departPlaceList; otherwise selectedPlace is
        // still null when it is dereferenced on the next line.
        checkSelectedPlace();
        return selectedPlace.dprtArptCd;
    }

    // 날짜가 없으면 현재 시각에서 5시간 뒤로 지정
    public void initCalendar(Date date) {
        this.calendar = Calendar.getInstance();
        if(date == null) {
            // Calendar.add rolls over into the next day, month or year, so 22:00 becomes 03:00 on
            // the following day.
            calendar.add(Calendar.HOUR_OF_DAY, 5);
        } else {
            calendar.setTime(date);
        }
    }

    // HH:mm:ss 형식의 남은 시간을 밀리초로 변환
    private void parseRemainTime(String remainTimeText) {
        // Example: "01:30:05" gives 3600000 + 1800000 + 5000 = 5405000 ms; the trailing 1000L
        // makes the last multiplication in each term long.
        String[] parts = remainTimeText.split("\\:");
        try {
            remainTime = (Integer.parseInt(parts[0]) * 60 * 60 * 1000L)
                    + (Integer.parseInt(parts[1]) * 60  * 1000L)
                    + (Integer.parseInt(parts[2]) * 1000L);
            // The deadline is the current time plus the remaining span, so a countdown can be
            // computed later from endTime alone.
            endTime = remainTime + Calendar.getInstance().getTimeInMillis();
            initTime = true;
        } catch (NumberFormatException e) {
        }

    }

    // yyyyMMddHHmm
    public void initCalendarFromString(String time) {
        try {
            // Removes dashes, the letter T and colons, so text shaped like yyyy-MM-ddTHH:mm
            // becomes yyyyMMddHHmm before parsing.
            String parsedTime = time.replaceAll("(-|T|:)","");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            Date parsedDate = format.parse(parsedTime);
            initCalendar(parsedDate);
        } catch (ParseException e) {
            // Text that fails to parse gives the default of five hours from now rather than an
            // error.
            initCalendar(null);
        }
    }

    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // Initializes the calendar lazily, so the first call to getDate or getTime fixes the
        // five-hours-from-now default for all later calls.
        if(calendar == null) initCalendar(null);
        return format.format(calendar.getTime());
    }

    public String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HHmm", Locale.ENGLISH);
        if(calendar == null) initCalendar(null);
        return format.format(calendar.getTime());
    }

    public void setDepartInfo(DepartInfo departDateTime) {
        // A null depart date keeps the current calendar.
        Date departDate = departDateTime.getDepartDate();
        if(departDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(departDate);
            this.calendar = calendar;
        }

        // The previous selection is overwritten first, so if erpDprtPlcNo matches no place,
        // checkSelectedPlace then picks the first list entry.
        selectedPlace = findDepartPlace(departDateTime.erpDprtPlcNo);
        checkSelectedPlace();
    }

    public String availableDepartSiteCd() {
        // Returns the first site code that contains the selected airport code; with no selection
        // or no match it returns the first site, so availableBeforeShopSites must be non-null and
        // non-empty.
        if(this.selectedPlace != null) {
            String code = selectedPlace.dprtArptCd;
            for(CommonCode commonCode : availableBeforeShopSites) {
                if(commonCode.comCd.contains(code)) {
                    return commonCode.comCd;
                }
            }
        }
        return availableBeforeShopSites.get(0).comCd;
    }

    public String availableDepartSiteTrns() {
        // Uses the same matching and fallback as availableDepartSiteCd, but returns comCdTrns
        // instead of comCd.
        if(this.selectedPlace != null) {
            String code = selectedPlace.dprtArptCd;
            for(CommonCode commonCode : availableBeforeShopSites) {
                if(commonCode.comCd.contains(code)) {
                    return commonCode.comCdTrns;
                }
            }
        }
        return availableBeforeShopSites.get(0).comCdTrns;
    }

    public OrderAvailable orderAvailable;
    public void setOrderAvailable(OrderAvailable orderAvailable) {
        this.orderAvailable = orderAvailable;
        // orderAvailable must be non-null; only its ordPsblHr is read here.
        OrdPsblHr placeTime = orderAvailable.ordPsblHr;
        if(placeTime != null && !TextUtils.isEmpty(placeTime.psbDtime)) {
            // psbDtime is split on whitespace into days and HH:mm:ss: "2 03:15:00" sets remainDay
            // to "2" and remainTime to 10800000 + 900000 = 11700000 ms, while fewer than two parts
            // leaves the countdown unchanged.
            String[] remain = placeTime.psbDtime.split("\\s+");
            if(remain != null && remain.length >= 2) {
                remainDay = remain[0];
                parseRemainTime(remain[1]);
            }
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean wrongDepartPlace;
    public String wrongDepartPlaceName;

}
