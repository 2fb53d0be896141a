/*
 * Holds the state of the before-shop departure row: the chosen departure place, a calendar for
 * departure date and time, the site codes the shop supports, and an order-availability countdown.
 * setDepartInfo turns a DepartInfo into a calendar and a matching place, falling back to the first
 * listed place. setOrderAvailable splits a "day H:M:S" string into remainDay and an end timestamp.
 * getDate and getTime format the calendar, first creating one five hours ahead if none is set.
 * Callers must fill departPlaceList and availableBeforeShopSites before using the lookup methods.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.corner.beforeshop.model.OrdPsblHr;
import com.renlavel.lottedutyfree.common.data.beforeshop.OrderAvailable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BeforeShopDepartInfo extends BeforeShopItem {

    public static final int TYPE_BEFORE_QUERY = 0;
    public static final int TYPE_AFTER_QUERY = 1;

    public int viewType = TYPE_BEFORE_QUERY;

    public LoginSession session;

    public DepartPlace selectedPlace;

    public ArrayList<DepartPlace> departPlaceList;

    public Calendar calendar;

    public boolean wrongDepartPlace;
    public String wrongDepartPlaceName;

    /**
     * remainDay holds the first token of psbDtime; remainTime is the parsed duration in
     * milliseconds, and endTime is that duration added to the clock at parse time.
     */
    public String remainDay = "0";
    public Long endTime = 0L, remainTime = 0L;
    /**
     * Set only by a successful parse in initTime(String); nothing in this class resets it.
     */
    public boolean initTime = false;

    public boolean needRequestAvailableTime = false;
    /** Image url of the corner's guide banner; null when the corner has none. */
    public String conrHtmlUrl;

    /**
     * Site codes matched by substring against the selected airport code; the first entry is the
     * fallback when nothing matches.
     */
    public ArrayList<CmCodeInfo> availableBeforeShopSites;

    /**
     * Needs at least three colon-separated parts, e.g. "02:30:15" gives 2*3600000 + 30*60000 +
     * 15*1000 = 9015000 ms, and endTime becomes now plus that. A non-numeric part throws before
     * any assignment, so remainTime, endTime and the flag keep their previous values.
     */
    private void initTime(String time) {
        String[] parts = time.split("\\:");
        try {
            remainTime = Integer.parseInt(parts[0]) * 60 * 60 * 1000L + Integer.parseInt(parts[1]) * 60 * 1000L + Integer.parseInt(parts[2]) * 1000L;
            endTime = remainTime + Calendar.getInstance().getTimeInMillis();
            initTime = true;
        } catch (NumberFormatException nfe) {
        }
    }

    public boolean isOpenLearnMoreGuide = false; //매뉴얼/주의사항 오픈여부

    /**
     * Returns the first place in list order whose airport code occurs as a substring of localCode,
     * so localCode may carry extra characters, e.g. "X-ABC-1" matches a place with code "ABC". A
     * null localCode or a null list gives null.
     */
    public DepartPlace findDepartPlace(String localCode) {
        if (localCode == null) {
            return null;
        }
        if (departPlaceList != null) {
            for(DepartPlace place : departPlaceList) {
                if (localCode.contains(place.dprtArptCd)) {
                    return place;
                }
            }
        }
        return null;
    }

    public int availableTime = 3; // 몇시간 후부터 주문이 가능한지?
    /**
     * Returns the first site code in list order that contains the selected airport code. With no
     * selection or no match it returns the first site's code, so availableBeforeShopSites must be
     * non-null and non-empty.
     */
    public String availableDepartSiteCd() {
        if (selectedPlace != null) {
            String arptCd = selectedPlace.dprtArptCd;
            for(CmCodeInfo item : availableBeforeShopSites) {
                if (item.comCd.contains(arptCd)) {
                    return item.comCd;
                }
            }
        }
        return availableBeforeShopSites.get(0).comCd;
    }

    /**
     * Runs the same lookup as availableDepartSiteCd but returns comCdTrns, so both methods pick
     * the same site.
     */
    public String availableDepartSiteTrns() { //comCdTrns
        if (selectedPlace != null) {
            String arptCd = selectedPlace.dprtArptCd;
            for(CmCodeInfo item : availableBeforeShopSites) {
                if (item.comCd.contains(arptCd)) {
                    return item.comCdTrns;
                }
            }
        }
        return availableBeforeShopSites.get(0).comCdTrns;
    }

    /**
     * When nothing is selected, this falls back to checkSelectedPlace, which only helps if
     * departPlaceList has entries. Callers therefore need either a selection or a non-empty list.
     */
    public String getDepartApartCd() {
        if (selectedPlace != null) {
            return selectedPlace.dprtArptCd;
        } else {
            checkSelectedPlace();
            return selectedPlace.dprtArptCd;
        }
    }

    public OrderAvailable orderAvailable;

    public BeforeShopDepartInfo(int viewTY) {
        super(viewTY);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The existing calendar is kept when the DepartInfo has no parsable date. selectedPlace is
     * then replaced by the place matching erpDprtPlcNo, or by the first list entry when none
     * matches.
     */
    public void setDepartInfo(DepartInfo departInfo) {
        Date date = departInfo.getDepartDate();
        if (date != null) {
            // 출국일정이 있다.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.calendar = calendar;
        }

        selectedPlace = findDepartPlace(departInfo.erpDprtPlcNo);
        checkSelectedPlace();

    }

    /**
     * psbDtime is split on whitespace into a day count and an H:M:S time, e.g. "2 01:00:00" gives
     * remainDay "2" and a 3600000 ms countdown. With an empty value or fewer than two tokens, only
     * orderAvailable is stored; the argument must not be null.
     */
    public void setOrderAvailable(OrderAvailable orderAvailable) {
        this.orderAvailable = orderAvailable;
        OrdPsblHr ordPsblHr = orderAvailable.ordPsblHr;
        if (ordPsblHr != null && !TextUtils.isEmpty(ordPsblHr.psbDtime)) {
            String[] times = ordPsblHr.psbDtime.split("\\s+");
            if (times != null && times.length >= 2) {
                remainDay = times[0];
                initTime(times[1]);
            }
        }
    }

    /**
     * Unlike checkSelectedPlace, this overwrites any current selection with the first listed
     * place; a null or empty list leaves the selection as it is.
     */
    public void setDefaultDepartSite() {
        if (departPlaceList != null && departPlaceList.size() > 0) {
            this.selectedPlace = departPlaceList.get(0);
        }
    }

    /**
     * Only fills an empty selection; an existing choice is kept.
     */
    public void checkSelectedPlace() {
        if (selectedPlace == null && departPlaceList != null && departPlaceList.size() > 0) {
            this.selectedPlace = departPlaceList.get(0);
        }
    }

    /**
     * Formats the calendar as yyyyMMdd. A missing calendar is first set to now plus five hours, so
     * this getter can change state. Locale.ENGLISH keeps the digits independent of the device
     * locale.
     */
    public String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        if (calendar == null) {
            initCalendar(null);
        }
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the same fallback as getDate and formats in 24-hour HHmm, e.g. half past two in the
     * afternoon gives "1430".
     */
    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HHmm", Locale.ENGLISH);
        if (calendar == null) {
            initCalendar(null);
        }
        return sdf.format(calendar.getTime());
    }

    /**
     * Strips '-', 'T' and ':' and parses the rest as yyyyMMddHHmm, so "yyyy-MM-ddTHH:mm" input
     * works. An unparsable string falls back to now plus five hours; orderAt must not be null.
     */
    public void initCalendarFromString(String orderAt) {
        try {
            orderAt = orderAt.replaceAll("(-|T|:)", "");
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            Date date = sdFormat.parse(orderAt);
            initCalendar(date);
        } catch(ParseException pe) {
            initCalendar(null);
        }
    }

    /**
     * Always installs a new Calendar: the given date, or now plus five hours when date is null,
     * e.g. 22:00 rolls over to 03:00 the next day.
     */
    public void initCalendar(Date date) {
        Calendar currentTime = Calendar.getInstance();
        this.calendar = currentTime;
        if (date == null) {
            currentTime.add(Calendar.HOUR_OF_DAY, 5);
        } else {
            currentTime.setTime(date);
        }
    }

    /**
     * Selects the place matching localCode and falls back to the first listed place; with no match
     * and an empty list, selectedPlace ends up null.
     */
    public void setDefaultDepartSite(String localCode) {
        selectedPlace = findDepartPlace(localCode);
        if (selectedPlace == null) {
            setDefaultDepartSite();
        }
    }

    /**
     * Sets the selection as given, null included, with no check against departPlaceList.
     */
    public void setDefaultDepartSite(DepartPlace targetPlace) {
        this.selectedPlace = targetPlace;
    }
}
