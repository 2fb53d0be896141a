package com.tms.sdk.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the TMS push SDK: days as "yyyyMMdd", times of day as "HHmmss", moments as
 * "yyyyMMddHHmmss" in Korean time (Asia/Seoul).
 */
public class DateUtil {

    private static final String DAY = "yyyyMMdd";
    private static final String TIME = "HHmmss";
    private static final String MOMENT = "yyyyMMddHHmmss";

    private DateUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** A text that does not fit the pattern throws IllegalArgumentException. */
    private static Date parse(String pattern, String text) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Today as "yyyyMMdd". */
    public static String getNowDateMo() {
        return format(DAY).format(new Date());
    }

    /** Now as "yyyyMMddHHmmss" in Asia/Seoul. */
    public static String getAsiaNowDate() {
        SimpleDateFormat f = format(MOMENT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(new Date());
    }

    /** The day after day ("yyyyMMdd"). */
    public static String getTomorrowDate(String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(DAY, day));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format(DAY).format(c.getTime());
    }

    /** Whole days from start to end ("yyyyMMdd"); negative when end is earlier. */
    public static long diffOfDate(String start, String end) {
        long diff = parse(DAY, end).getTime() - parse(DAY, start).getTime();
        return Math.round(diff / (24d * 60 * 60 * 1000));
    }

    /** True when day is after other ("yyyyMMdd"). */
    public static boolean isDateAfter(String day, String other) {
        return parse(DAY, day).after(parse(DAY, other));
    }

    /**
     * Milliseconds from the time of day start to end ("HHmmss", both on day); 0 when start is
     * empty.
     */
    public static long diffOfTime(String start, String end, String day) {
        if (start == null || start.length() < 6) {
            return 0;
        }
        return parse(DAY + TIME, day + end.substring(0, 6)).getTime() - parse(DAY + TIME, day + start.substring(0, 6)).getTime();
    }

    /**
     * True when the time of day now is in the window from start to end ("HHmm"); a window whose
     * end is not after its start runs past midnight (for example "2100" to "0800").
     */
    public static boolean isWithinRange(String start, String end) {
        if (start == null || end == null || start.length() < 4 || end.length() < 4) {
            return false;
        }
        int now = Integer.parseInt(format("HHmm").format(new Date()));
        int from = Integer.parseInt(start.substring(0, 4));
        int to = Integer.parseInt(end.substring(0, 4));
        if (from < to) {
            return now >= from && now < to;
        }
        return now >= from || now < to;
    }
}
