/*
 * Describes one scheduled event, parsed fully from a JSON object or minimally from a database
 * cursor row. Dates are kept at day precision, the daily window is reduced to minutes since
 * midnight, and each weekday is a boolean flag. isEventAvailableNow combines these: the calendar
 * day must lie in the start-to-end range, the minute of day must lie in the window, and that
 * weekday's flag must be set. Coupon validity dates default to the event range when either coupon
 * field is empty.
 */
package com.prinedex.indoornow.proximity.data;

import android.database.Cursor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

	/**
	 * Shared by all instances and by the static check. SimpleDateFormat keeps mutable parse state,
	 * so parsing must not run on two threads at once. Both formats use the default time zone, and
	 * Locale.US fixes the digits and symbols they expect.
	 */
	static private final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	static private final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.US);
	
	private int mEventNo; // '이벤트 번호'
	private String mTitle; // '이벤트 제목'
	private String mPackageName; // '패키지명'
	private int mCondition; // '진입 : 1 / 진출 : 2 / 진입진출 : 3'
	
	private String mStartDateString; // '시작일'
	private Date mStartDate;		// Date converted from above
	private String mEndDateString; // '종료일'
	private Date mEndDate;		// Date converted from above
	
	private String mValidStartDateString; // '쿠폰의 유효 시작일'
	private Date mValidStartDate;		// Date converted from above
	private String mValidEndDateString; // '쿠폰의 유효 종료일'
	private Date mValidEndDate;		// Date converted from above
	
	
	private int mStartTimeInMinutes; // '하루 중 시작 시간 (분단위)'
	private int mEndTimeInMinutes; // '하루 중 종료 시간 (분단위)'
	
	private boolean mWeekMon; // '월요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekTue; // '화요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekWed; // '수요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekThu; // '목요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekFri; // '금요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekSat; // '토요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	private boolean mWeekSun; // '일요일 실행 시 : 1 / 실행하지 않을 시 : 0'
	
	private int mRefreshTime; // '재노출 시간 없음 : 99 / 1회 : 1 / 하루 : 2 / 3시간 : 3 / 6시간 : 4 / 12시간 : 5'
	private int mDelayEventTime; // '이벤트 딜레이 시간'
	
	private int mScope; // '대상범위 : 비콘 1, 지오펜스 2, 전체 -1'
	private int mType; // '이벤트 종류'
	private int mContentType; // '이벤트 컨텐츠 종류'
	private String mImageUrl; // '이벤트 대표 이미지 경로'
	private String mThumbnailImgUrl; // '이벤트 썸네일 이미지 경로'
	private String mBarcodeImgUrl; // '바코드 이미지 경로'
	private String mMessage; // '이벤트 메시지'
	private String mUrl; // '이벤트 링크 URL'
	private String mVideoUrl; // '이벤트 비디오 링크 URL'
	private String mSerialNo; // '쿠폰 상품시리얼 번호'
	private String mPlaceUsed; // '쿠폰 사용가능 매장'
	private int mRepetition; // 이벤트 반복 횟수
	private String[] mExtraValue; // extra_value_1 ~ extra_value_10 -- 기타 값
	private String mDesc; // '이벤트 상세 설명'

	public static final int EVENT_CONDITION_ENTER = 1;
	public static final int EVENT_CONDITION_EXIT = 2;
	public static final int EVENT_CONDITION_BOTH = 3;
	
	public static final int EVENT_REFRESH_TIME_ONCE = 1;
	public static final int EVENT_REFRESH_TIME_DAY = 2;
	public static final int EVENT_REFRESH_TIME_3_HOURS = 3;
	public static final int EVENT_REFRESH_TIME_6_HOURS = 4;
	public static final int EVENT_REFRESH_TIME_12_HOURS = 5;
	public static final int EVENT_REFRESH_NONE = 99;
	
	public static final int EVENT_SCOPE_BEACON = 1;
	public static final int EVENT_SCOPE_GEOFENCE = 2;
	public static final int EVENT_SCOPE_ALL = -1;
	
	public static final int EVENT_TYPE_DISCOUNT_COUPON = 1;
	public static final int EVENT_TYPE_COUNTING_COUPON = 2;
	public static final int EVENT_TYPE_GIFT_GIVING = 3;
	public static final int EVENT_TYPE_STAMP = 5;
	public static final int EVENT_TYPE_NOTICE_IMAGE = 4;
	public static final int EVENT_TYPE_NOTICE_VIDEO = 6;
	public static final int EVENT_TYPE_NOTICE_URL = 7;	
	
	public static final int EVENT_CONTENT_TYPE_UNKNOWN = 0;
	public static final int EVENT_CONTENT_TYPE_TYPE1 = 1;
	public static final int EVENT_CONTENT_TYPE_TYPE2 = 2;
	public static final int EVENT_CONTENT_TYPE_TYPE3 = 3;
	public static final int EVENT_CONTENT_TYPE_TYPE4 = 4;
	public static final int EVENT_CONTENT_TYPE_TYPE5 = 5; // 일별 갱신
	
	/**
	 * Every key read here must exist. getString and getInt throw JSONException when a key is
	 * missing or its value cannot be converted, and a date or time text that does not match its
	 * pattern throws ParseException.
	 */
	public Event(final JSONObject event) throws ParseException, JSONException {
		
		mEventNo = event.getInt("no");
		mTitle = event.getString("title");
		mPackageName = event.getString("app_package_name");
		mCondition = event.getInt("condition");
		
		mStartDateString = event.getString("start_date");
		// Only the date part is kept, so the result is midnight of that day in the default zone.
		mStartDate = sdfDate.parse(mStartDateString);
		mEndDateString = event.getString("end_date");
		mEndDate = sdfDate.parse(mEndDateString);
		
		// If either coupon date is an empty string, both validity dates copy the event range, so a
		// half-filled pair is ignored; otherwise both must parse.
		if ( event.getString("coupon_valid_start").equals("")
				|| event.getString("coupon_valid_end").equals("")) {
			mValidStartDateString = mStartDateString;
			mValidStartDate = mStartDate;
			mValidEndDateString = mEndDateString;
			mValidEndDate = mEndDate;
		} else {
			mValidStartDateString = event.getString("coupon_valid_start");
			mValidStartDate = sdfDate.parse(mValidStartDateString);
			mValidEndDateString = event.getString("coupon_valid_end");
			mValidEndDate = sdfDate.parse(mValidEndDateString);
		}
		
		// Parsing HH:mm:ss yields an instant on the epoch day. Reading it back through a
		// default-zone Calendar recovers the hour and minute and drops the seconds, so 09:30:45
		// gives 570 and 23:59:59 gives 1439.
		Date start = sdfTime.parse(event.getString("start_time"));
		Date end = sdfTime.parse(event.getString("end_time"));
		Calendar cal = Calendar.getInstance();
		cal.setTime(start);
		mStartTimeInMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
		cal.setTime(end);
		mEndTimeInMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
		
        // Any nonzero value counts as set, not only 1.
        mWeekMon = event.getInt("week_mon") != 0;
    	mWeekTue = event.getInt("week_tue") != 0;
    	mWeekWed = event.getInt("week_wed") != 0;
    	mWeekThu = event.getInt("week_thu") != 0;
    	mWeekFri = event.getInt("week_fri") != 0;
    	mWeekSat = event.getInt("week_sat") != 0;
    	mWeekSun = event.getInt("week_sun") != 0;
		
    	mRefreshTime = event.getInt("refresh_time");
    	mDelayEventTime = event.getInt("delay_event_time");
    	
    	mScope = event.getInt("scope");
    	mType = event.getInt("type");
    	
    	mContentType = event.getInt("content_type");
    	mImageUrl = event.getString("image_url");
    	mThumbnailImgUrl = event.getString("thumbnail_url");
    	mBarcodeImgUrl = event.getString("barcode_image_url");
    	
    	mMessage = event.getString("message");
    	mUrl = event.getString("url");
    	mVideoUrl = event.getString("video_url");
    	mSerialNo = event.getString("coupon_serial_no");
    	mPlaceUsed = event.getString("coupon_place_used");
    	mRepetition = event.getInt("repetition");
    	
    	// Index 0 holds extra_value_1 and index 9 holds extra_value_10; all ten keys must be
    	// present.
    	mExtraValue = new String[10];
    	for (int i=0; i<10; i++) {
    		mExtraValue[i] = event.getString("extra_value_" + Integer.toString(i+1));
    	}
    	mDesc = event.getString("description");
    	
	}

	// Reads only the event number (column 0) and the refresh time (column 1).
	public Event(final Cursor data) {
		// All other fields keep Java defaults (null, 0, false). Getters other than getEventNo and
		// getRefreshTime return those defaults, and the null dates make this object unfit for
		// isEventAvailableNow.
		mEventNo = data.getInt(0);
		mRefreshTime = data.getInt(1);
	}

	public int getEventNo() {
		return mEventNo;
	}

	public String getTitle() {
		return mTitle;
	}
	
	public String getPackageName() {
		return mPackageName;
	}
	
	public int getCondition() {
		return mCondition;
	}

	public String getStartDateString() {
		return mStartDateString;
	}

	public Date getStartDate() {
		return mStartDate;
	}
	
	public String getEndDateString() {
		return mEndDateString;
	}
	
	public Date getEndDate() {
		return mEndDate;
	}
	
	public String getValidStartDateString() {
		return mValidStartDateString;
	}

	public Date getValidStartDate() {
		return mValidStartDate;
	}
	
	public String getValidEndDateString() {
		return mValidEndDateString;
	}
	
	public Date getValidEndDate() {
		return mValidEndDate;
	}
	
	public int getStartTimeInMinutes() {
		return mStartTimeInMinutes;
	}

	public int getEndTimeInMinutes() {
		return mEndTimeInMinutes;
	}

	public boolean getWeekMon() {
		return mWeekMon;
	}

	public boolean getWeekTue() {
		return mWeekTue;
	}
	
	public boolean getWeekWed() {
		return mWeekWed;
	}

	public boolean getWeekThu() {
		return mWeekThu;
	}

	public boolean getWeekFri() {
		return mWeekFri;
	}
	
	public boolean getWeekSat() {
		return mWeekSat;
	}

	public boolean getWeekSun() {
		return mWeekSun;
	}
	
	public int getRefreshTime() {
		return mRefreshTime;
	}
	
	public int getDelayEventTime() {
		return mDelayEventTime;
	}

	public int getScope() {
		return mScope;
	}

	public int getType() {
		return mType;
	}

	public int getContentType() {
		return mContentType;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getThumbnailImgUrl() {
		return mThumbnailImgUrl;
	}

	public String getBarcodeImgUrl() {
		return mBarcodeImgUrl;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getVideoUrl() {
		return mVideoUrl;
	}

	public String getSerialNo() {
		return mSerialNo;
	}

	public String getPlaceUsed() {
		return mPlaceUsed;
	}

	public int getRepetition() {
		return mRepetition;
	}

	/**
	 * Returns the internal array itself, so writes by the caller change this event.
	 */
	public String[] getExtra() {
		return mExtraValue;
	}

	public String getDesc() {
		return mDesc;
	}
	
	/**
	 * Decided by content type 5, not by refresh time. An event with refresh time 2 (day) and
	 * content type 1 returns false.
	 */
	public boolean isDailyRefresh() {
		return mContentType == EVENT_CONTENT_TYPE_TYPE5;
	}

	@Override
	public String toString() {
		return "Event [mEventNo=" + mEventNo + ", mTitle=" + mTitle + ", mPackageName=" + mPackageName + ", mCondition=" + mCondition
				+ ", mStartDateString=" + mStartDateString + ", mStartDate=" + mStartDate + ", mEndDateString=" + mEndDateString
				+ ", mEndDate=" + mEndDate + ", mValidStartDateString=" + mValidStartDateString + ", mValidStartDate=" + mValidStartDate
				+ ", mValidEndDateString=" + mValidEndDateString + ", mValidEndDate=" + mValidEndDate
				+ ", mStartTimeInMinutes=" + mStartTimeInMinutes
				+ ", mEndTimeInMinutes=" + mEndTimeInMinutes + ", mWeekMon=" + mWeekMon + ", mWeekTue="
				+ mWeekTue + ", mWeekWed=" + mWeekWed + ", mWeekThu=" + mWeekThu + ", mWeekFri=" + mWeekFri
				+ ", mWeekSat=" + mWeekSat + ", mWeekSun=" + mWeekSun + ", mRefreshTime="
				+ mRefreshTime + ", mDelayEventTime=" + mDelayEventTime + ", mScope=" + mScope
				+ ", mType=" + mType + ", mContentType=" + mContentType + ", mImageUrl=" + mImageUrl
				+ ", mThumbnailImgUrl=" + mThumbnailImgUrl + ", mBarcodeImgUrl=" + mBarcodeImgUrl
				+ ", mMessage=" + mMessage + ", mUrl=" + mUrl + ", mVideoUrl=" + mVideoUrl
				+ ", mSerialNo=" + mSerialNo + ", mPlaceUsed=" + mPlaceUsed + ", mRepetition=" + mRepetition
				+ ", mExtraValue=" + Arrays.toString(mExtraValue) + ", mDesc=" + mDesc + "]";		
	}
	
	/**
	 * Checks three stages, each inclusive: the date range by calendar day, then the minute-of-day
	 * window, then the weekday flag. All fields come from a default-zone Calendar, matching how
	 * the dates were parsed.
	 */
	public static boolean isEventAvailableNow(final Event event, final long currentTimeInMillis) {
		Calendar cal = Calendar.getInstance();
        Date currentDate = new Date(currentTimeInMillis);
        cal.setTime(currentDate);
        
        // Month starts from 0
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        
        // One Calendar is reused and each setTime replaces its fields, so the current values must
        // be read before it is pointed at the start date.
        cal.setTime(event.getStartDate());
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        int startDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(event.getEndDate());
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = cal.get(Calendar.MONTH);
        int endDay = cal.get(Calendar.DAY_OF_MONTH);

        // before (<= instead of <) works for start since we care about the day only
        // and we consider the last second of the end date to be part of the period as well.
        if (before(startYear, startMonth, startDay, currentYear, currentMonth, currentDay) &&
        	before(currentYear, currentMonth, currentDay, endYear, endMonth, endDay)) {

        	// Reset to the current instant, since the calendar now holds the end date.
        	cal.setTime(currentDate);
        	int currentMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
        	
        	// Both ends are inclusive at minute precision: with a window of 540 to 1080, 18:00:59
        	// still counts as 1080 and 18:01 does not. A window whose start exceeds its end, such
        	// as 1320 to 120, matches no minute.
        	if (event.getStartTimeInMinutes() <= currentMinutes
        		&& currentMinutes <= event.getEndTimeInMinutes()) {
        		

            	// Each weekday maps to its flag; an unset flag breaks out and the method falls
            	// through to false.
            	switch (currentDayOfWeek) {
            	case Calendar.SUNDAY:
            		if (event.getWeekSun()) return true;
            		break;
            	case Calendar.MONDAY:
            		if (event.getWeekMon()) return true;
            		break;
            	case Calendar.TUESDAY:
            		if (event.getWeekTue()) return true;
            		break;
            	case Calendar.WEDNESDAY:
            		if (event.getWeekWed()) return true;
            		break;
            	case Calendar.THURSDAY:
            		if (event.getWeekThu()) return true;
            		break;
            	case Calendar.FRIDAY:
            		if (event.getWeekFri()) return true;
            		break;
            	case Calendar.SATURDAY:
            		if (event.getWeekSat()) return true;
            		break;
            	}
        	}
        }

        return false;
	}
	
	// True if the left year/month/day is on or before the right one
	private static boolean before(int lYear, int lMonth, int lDay, int rYear, int rMonth, int rDay) {
        if (lYear < rYear) return true;
        else if (lYear > rYear) return false;
        
        if (lMonth < rMonth) return true;
        else if (lMonth > rMonth) return false;
        
        return lDay <= rDay;
	}
}
